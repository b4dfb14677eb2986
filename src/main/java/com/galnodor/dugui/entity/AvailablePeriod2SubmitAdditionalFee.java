package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** Whether fees can still be submitted (driver/getAvailablePeriod2SubmitAdditionalFee). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailablePeriod2SubmitAdditionalFee extends BaseBean {
}
