package com.galnodor.eirpay;

/**
 * The data-binding mapper of the eirpay module: it has no binding layouts (the base layer's mapper).
 */
public class DataBinderMapperImpl extends com.solvedor.DataBinderMapperImpl {
}
