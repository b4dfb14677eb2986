package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** driver/hasDisclaimer. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HasDisclaimer extends BaseBean {
}
