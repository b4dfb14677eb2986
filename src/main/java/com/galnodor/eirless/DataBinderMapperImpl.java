package com.galnodor.eirless;

/**
 * The data-binding mapper of the eirless module: it has no binding layouts (the base layer's mapper).
 */
public class DataBinderMapperImpl extends com.solvedor.DataBinderMapperImpl {
}
