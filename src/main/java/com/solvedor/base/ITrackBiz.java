/*
 * Declares one method whose implementers return an untyped Object.
 */
package com.solvedor.base;

public interface ITrackBiz {
    /**
     * Callers receive a plain Object and must check or cast it themselves.
     */
    Object bizJson();
}
