package com.galnodor.eirless.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Names of the app's photo files.
 */
public class NameUtil {

    private static final Random RANDOM = new Random();

    /** The current time with three random digits, e.g. "20240102083000123". */
    public static String getRandonName() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format(Locale.CHINA, "%03d", RANDOM.nextInt(1000));
    }
}
