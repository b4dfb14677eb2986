/*
 * An empty BaseBean subclass; binding fills only inherited properties and drops unknown keys.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SmsAuthCodeEntity extends BaseBean implements Serializable {
}
