package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** Whether the trade can still be cancelled now (driver/getAvailableTimeToCancel.do); the message says why not. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailableTimeToCancelEntity extends BaseBean {
}
