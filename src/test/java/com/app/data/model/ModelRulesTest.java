/*
 * Pins down model behaviour: when a link needs resolving, parcel round trips, equality and hashing
 * by id, and how a Gson-parsed server envelope reports success, emptiness and its first item. A
 * plain Application replaces the app's own, so the models are tested without starting it.
 */
package com.app.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.app.base.entity.AppResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelRulesTest {

    @Test
    public void linkNeedsResolvingUnlessEveryGivenLinkIsHttp() {
        // Both links begin with http (https included), so nothing needs resolving; the next two
        // cases show that one non-http link in either position is enough to need it.
        assertFalse(new LinkModel("en", "http://h/a.mp4", "https://h/a.mp4").isNeedDecrypt());
        assertTrue(new LinkModel("en", "abc123", null).isNeedDecrypt());
        assertTrue(new LinkModel("en", "http://h/a.mp4", "abc123").isNeedDecrypt());
        assertFalse(new LinkModel("en", "", null).isNeedDecrypt());
    }

    @Test
    public void videoSurvivesParcelAndEqualsByIdAndSource() {
        ArrayList<LinkModel> links = new ArrayList<>(Collections.singletonList(new LinkModel("en", "p", "d")));
        AppVideoModel video = new AppVideoModel(7, "Film", "f.jpg", "2024-01-02", links, "about", "Drama", 12, false, false);
        Parcel parcel = Parcel.obtain();
        video.writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        AppVideoModel back = AppVideoModel.CREATOR.createFromParcel(parcel);
        assertEquals("Film", back.getName());
        assertEquals(12, back.getViews());
        assertEquals("d", back.getLinkModel("en").getLinkDownload());
        // Asking for a language with no link gives null, not some other language's link.
        assertNull(back.getLinkModel("fr"));
        assertEquals(video, back);
        // This model has the same id and name but differs in other fields, and it is not equal, so
        // equality looks beyond the id.
        assertNotEquals(video, new AppVideoModel(7, "Film", null, null, null, null, null, 0, false, true));
        // Equal models hash alike whatever their name or image, so a set keeps one of them.
        assertEquals(1, new HashSet<>(Arrays.asList(video, new AppVideoModel(7, "Other", "g.jpg", null, null, null, null, 0, false, false))).size());
    }

    @Test
    public void entitiesEqualOnlyByNonZeroId() {
        // The same non-zero id is enough, whatever the name and image.
        assertEquals(new GenreModel(3, "Drama", null), new GenreModel(3, "Other", "x"));
        // With id 0, even identical fields do not make two genres equal.
        assertNotEquals(new GenreModel(0, "Drama", null), new GenreModel(0, "Drama", null));
    }

    @Test
    public void resultReadsServerEnvelope() {
        AppResult<GenreModel> result = new Gson().fromJson(
                "{\"status\":200,\"msg\":\"ok\",\"datas\":[{\"id\":1,\"name\":\"Drama\",\"img\":\"d.png\"}]}",
                new TypeToken<AppResult<GenreModel>>() { }.getType());
        // A status of 200 counts as an online success; datas is the list that firstModel reads
        // from.
        assertTrue(result.isResultOnlineOk());
        assertEquals("Drama", result.firstModel().getName());
        AppResult<GenreModel> offline = new AppResult<>(1, "Offline", null, 4, null);
        // Both checks must be false; the data list is null, so firstModel gives null instead of
        // throwing.
        assertFalse(offline.isResultOnlineOk() || offline.isNotEmpty());
        assertNull(offline.firstModel());
    }
}
