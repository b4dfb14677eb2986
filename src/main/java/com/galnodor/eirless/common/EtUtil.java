package com.galnodor.eirless.common;

/**
 * Input rules of edit texts: the base layer's, under the name the eirless screens use.
 */
public class EtUtil extends com.solvedor.util.EtUtil {
}
