/*
 * Static helpers wrap a URL, plain text or a mailto message in an intent. All of them go through
 * one start method, which adds a new-task flag outside an activity and swallows a missing handler.
 */
package com.brivetor.pros.app.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a link, a text or a message to the apps that take them.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapped in a chooser, so the user picks the target app each time instead of a saved
        // default.
        start(context, Intent.createChooser(intent, null));
    }

    public static void sendFeedback(Context context, String email, String subject, String body) {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(context, intent);
    }

    // With no app to take it, nothing happens.
    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that isn't an activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
