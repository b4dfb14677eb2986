package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** driver/hasTwinBills.do. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HasTwinBillsEntity extends BaseBean {
}
