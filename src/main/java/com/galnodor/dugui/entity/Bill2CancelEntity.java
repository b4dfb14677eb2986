package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** driver/hasShelfOrder2Cancel. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Bill2CancelEntity extends BaseBean {
}
