package com.solvedor.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money amounts with two decimals.
 */
public class NumberUtil {

    /** Rounded half up, e.g. 1234.5 gives "1,234.50"; null gives "0.00". */
    public static String numFormat45(BigDecimal num) {
        return new DecimalFormat("#,##0.00").format(num == null ? BigDecimal.ZERO : num.setScale(2, RoundingMode.HALF_UP));
    }

    /** As numFormat45, for an amount given as text. */
    public static String numFormat45(String num) {
        return numFormat45(num == null || num.isEmpty() ? null : new BigDecimal(num));
    }

    /** Rounded half up, without grouping, e.g. 1234.5 gives "1234.50". */
    public static String numFormat045(BigDecimal num) {
        return (num == null ? BigDecimal.ZERO : num).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Rounded up, e.g. 12.341 gives "12.35". */
    public static String numFormat45up(BigDecimal num) {
        return (num == null ? BigDecimal.ZERO : num).setScale(2, RoundingMode.UP).toPlainString();
    }
}
