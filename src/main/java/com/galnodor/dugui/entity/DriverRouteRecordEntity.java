package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** driver/getDriverCommonRoute. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriverRouteRecordEntity extends BaseBean {
}
