/*
 * Static helpers for display text: null HTML becomes empty text, a count picks one of two string
 * resources, and the address helpers check or pick apart a URL.
 */
package com.app.base.util;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.Patterns;

/**
 * Text shown to the user: HTML, counts, and the parts of an address.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    @SuppressWarnings("deprecation")
    public static CharSequence format(String html) {
        return Html.fromHtml(html != null ? html : "");
    }

    // "1 season", "2 seasons": the first format for one, the second for any other count.
    public static String formatQuantity(Context context, long count, int one, int many) {
        // The chosen resource must hold a format that accepts a long, such as %d, because count is
        // passed as a long.
        return String.format(context.getString(count == 1 ? one : many), count);
    }

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    // The file the address names ("news.m3u"), or "" when its last path part has no extension.
    public static String getFilePath(String url) {
        String last = Uri.parse(url).getLastPathSegment();
        return last != null && last.contains(".") ? last : "";
    }
}
