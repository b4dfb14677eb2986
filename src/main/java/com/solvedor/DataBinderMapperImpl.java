package com.solvedor;

/**
 * The data-binding mapper of the com.solvedor module: it has no binding layouts (the base library's
 * mapper).
 */
public class DataBinderMapperImpl extends com.baselibrary.DataBinderMapperImpl {
}
