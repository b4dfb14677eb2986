package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** driver/hasAgreement. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExThirdAgreementEntity extends BaseBean {
}
