/*
 * Holds nothing beyond BaseBean, with any extra keys in the payload skipped during binding.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StepRsvOrderListEntity extends BaseBean implements Serializable {
}
