package com.galnodor.dugui;

/**
 * The data-binding mapper of the dugui module: it has no binding layouts (the base layer's mapper).
 */
public class DataBinderMapperImpl extends com.solvedor.DataBinderMapperImpl {
}
