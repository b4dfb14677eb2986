/*
 * Checks ComUtils.isValidCntrId against two valid container numbers and three rejected variants of
 * the first.
 */
package com.solvedor.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The ISO 6346 container number check the feedback steps rest on. */
public class ComUtilsTest {

    @Test
    public void acceptsOnlyNumbersWhoseCheckDigitMatches() {
        assertTrue(ComUtils.isValidCntrId("CSQU3054383"));
        assertTrue(ComUtils.isValidCntrId("MSKU9070323"));
        assertFalse(ComUtils.isValidCntrId("CSQU3054384"));
        assertFalse(ComUtils.isValidCntrId("CSQU305438"));
        assertFalse(ComUtils.isValidCntrId("csqu3054383"));
    }
}
