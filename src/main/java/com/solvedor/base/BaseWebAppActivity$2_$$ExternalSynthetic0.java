/*
 * Declares an empty public class with no fields or methods.
 */
package com.solvedor.base;

public class BaseWebAppActivity$2_$$ExternalSynthetic0 {}
