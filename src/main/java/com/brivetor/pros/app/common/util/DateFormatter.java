/*
 * Reformats server date strings for display through one static call with no state.
 */
package com.brivetor.pros.app.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows the servers' dates ("yyyy-MM-dd", a time may follow) in another pattern.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    // Null when the date can't be read.
    public static String format(String createdAt, String pattern) {
        try {
            // Only the leading date part is parsed and any trailing time is ignored, so the result
            // stands for midnight of that day in the device's time zone.
            return new SimpleDateFormat(pattern, Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(createdAt));
        } catch (ParseException e) {
            return null;
        }
    }
}
