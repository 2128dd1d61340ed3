/*
 * Fetches a playlist over HTTP and hands the text to parse, which walks it line by line. parse
 * keeps the info of the latest #EXTINF line and pairs it with the next non-comment line. channel
 * then splits that info into a leading duration, key="value" attributes and a title. Every channel
 * gets the parse date as yyyy-MM-dd and bundle id 0.
 */
package com.app.core.repository.m3u;

import com.app.data.repository.database.model.LocalM3uModel;
import com.core.data.util.schedule.TaskScheduler;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an M3U playlist and reads each "#EXTINF:duration attributes,title" line with the
 * address on the line after it into a channel. Lines of neither kind are passed over, and so is
 * an #EXTINF line with no address after it.
 */
public final class M3uRepository {
    private static final String EXTINF = "#EXTINF:";
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    private final OkHttpClient client;

    public M3uRepository(TaskScheduler scheduler) {
        // The Dispatcher runs asynchronous calls on the scheduler's executor, while execute()
        // below still blocks the calling thread.
        this.client = new OkHttpClient.Builder().dispatcher(new Dispatcher(scheduler.getExecutor())).build();
    }

    // Blocking; a failed download throws, so the caller's stream reports the error.
    public final ArrayList<LocalM3uModel> getLocalM3uList(String uri) {
        Request request = new Request.Builder().url(uri).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + uri);
            }
            return parse(response.body().string());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final ArrayList<LocalM3uModel> findM3uListByUri(String uri) {
        return getLocalM3uList(uri);
    }

    public static ArrayList<LocalM3uModel> parse(String playlist) {
        ArrayList<LocalM3uModel> channels = new ArrayList<>();
        // Computed once, so every channel from one parse shares the same date, in the device's
        // default time zone.
        String createdDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String info = null;
        for (String rawLine : playlist.split("\\r?\\n")) {
            String line = rawLine.trim();
            if (line.startsWith(EXTINF)) {
                // A second #EXTINF before any address replaces the first, so the earlier entry is
                // dropped.
                info = line.substring(EXTINF.length());
            } else if (!line.isEmpty() && !line.startsWith("#") && info != null) {
                channels.add(channel(info, line, createdDate));
                info = null;
            }
        }
        return channels;
    }

    private static LocalM3uModel channel(String info, String uri, String createdDate) {
        // The title follows the first comma that is not inside a quoted attribute value.
        int titleStart = -1;
        boolean quoted = false;
        for (int i = 0; i < info.length() && titleStart < 0; i++) {
            char c = info.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                titleStart = i + 1;
            }
        }
        String attributes = titleStart < 0 ? info : info.substring(0, titleStart - 1);
        String title = titleStart < 0 ? "" : info.substring(titleStart).trim();
        String logo = null;
        String group = null;
        Matcher matcher = ATTRIBUTE.matcher(attributes);
        while (matcher.find()) {
            if (matcher.group(1).equals("tvg-logo")) {
                logo = matcher.group(2);
            } else if (matcher.group(1).equals("group-title")) {
                group = matcher.group(2);
            }
        }
        long duration;
        try {
            // The duration is the first whitespace-separated token: "-1 tvg-id=..." gives -1,
            // while info that starts with an attribute or is empty throws NumberFormatException
            // and also ends as -1.
            duration = Long.parseLong(attributes.trim().split("\\s+")[0]);
        } catch (NumberFormatException e) {
            duration = -1;
        }
        // A missing title falls back to the address, logo and group stay null when their
        // attributes are absent, and a repeated attribute keeps its last value.
        return new LocalM3uModel(title.isEmpty() ? uri : title, logo, uri, group, duration, 0, createdDate);
    }
}
