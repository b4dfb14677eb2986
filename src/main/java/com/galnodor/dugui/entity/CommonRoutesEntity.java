package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** driver/queryDriverRoutes. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonRoutesEntity extends BaseBean {
}
