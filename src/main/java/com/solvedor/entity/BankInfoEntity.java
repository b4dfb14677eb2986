package com.solvedor.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/**
 * The bound bank card (phy-hyt-api/mbr/get-binding-bank-info).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BankInfoEntity extends BaseBean {
}
