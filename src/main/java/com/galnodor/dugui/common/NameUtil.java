package com.galnodor.dugui.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * File names for new pictures.
 */
public class NameUtil {

    private static final Random RANDOM = new Random();

    /** The time to the millisecond and 4 random digits, e.g. "20240101093000123_0427". */
    public static String getRandonName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date())
                + "_" + String.format(Locale.CHINA, "%04d", RANDOM.nextInt(10000));
    }
}
