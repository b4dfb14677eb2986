package com.solvedor.base;

/**
 * A screen that receives model results.
 */
public interface IBaseView {
}
