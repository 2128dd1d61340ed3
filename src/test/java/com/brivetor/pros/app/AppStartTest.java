/*
 * Starts the app from its launcher intent against the local server and checks each way the start
 * can go: online to the tabbed main screen, offline with a toast, a forced update, the ad welcome
 * dialogs, a refused captcha, and the push worker under WorkManager. All tests share one server
 * process, and tearDown starts the default server again when a test has stopped it.
 */
package com.brivetor.pros.app;

import static app.testing.StubServer.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.app.data.repository.database.model.LocalBundleModel;
import com.brivetor.pros.app.push.IPVProsPushMsgWorker;
import com.brivetor.pros.app.ui.main.IPTVProsMainActivity;
import com.google.android.gms.safetynet.SafetyNetClient;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

import app.di.component.AppComponentImpl;
import app.testing.AppRunner;
import app.testing.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // verificationError is static, so it is cleared here to keep a refused captcha from
        // leaking into later tests.
        SafetyNetClient.verificationError = null;
        // Brings back the default server for tests that stopped it; a server that is already
        // running is left as it is.
        StubServer.start();
    }

    private MaterialDialog awaitDialog(Activity activity) throws InterruptedException {
        // Waits until the latest dialog is a showing MaterialDialog, so an earlier dialog of
        // another kind does not count.
        AppRunner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void onlineStartShowsMainScreenWithTabs() throws Exception {
        IPTVProsMainActivity main = AppRunner.launchUntil(IPTVProsMainActivity.class);
        assertEquals(2, main.getFragments().size());
        assertEquals("Bundles", main.viewBinding.drawerToolbar.tabLayout.getTabAt(0).getText().toString());
    }

    @Test
    public void offlineStartReachesMainScreenWithToast() throws Exception {
        // The server and the reported network are both removed, so the app sees no connection and
        // must still reach the main screen.
        StubServer.stop();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppRunner.launchUntil(IPTVProsMainActivity.class);
        assertEquals(app.getString(R.string.info_lose_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerPackageAsksForUpdateAndBothButtonsClose() throws Exception {
        Path data = Files.createTempFile("update", ".json");
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        // Only the package name in the served data changes; a name that differs from the installed
        // app's makes the start ask for an update.
        Files.write(data, text.replace("\"package_app\": \"com.brivetor.pros.app\"", "\"package_app\": \"com.brivetor.pros.app.v2\"").getBytes(StandardCharsets.UTF_8));
        // stop must come first, because start keeps a running server together with its data.
        StubServer.stop();
        StubServer.start(data.toString());
        // Each button is tried on a fresh launch; reset clears the dialog record so the next
        // awaitDialog waits for the new dialog, not the old one.
        for (WhichButton button : new WhichButton[] {WhichButton.POSITIVE, WhichButton.NEGATIVE}) {
            Activity splash = AppRunner.start(AppRunner.launcherIntent());
            MaterialDialog dialog = awaitDialog(splash);
            DialogActionExtKt.getActionButton(dialog, button).performClick();
            assertTrue(splash.isFinishing());
            ShadowDialog.reset();
        }
        // The started activities are read only after both buttons: the first is the store page for
        // the package name read from the served data.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.brivetor.pros.app.v2", store.getDataString());
        assertEquals(app.getString(R.string.info_update_new_app), ShadowToast.getTextOfLatestToast());
        StubServer.stop();
    }

    @Test
    public void facebookAdsWelcomeThenWelcomeBack() throws Exception {
        // The concrete component exposes the database provider used to seed a bundle.
        AppComponentImpl graph = (AppComponentImpl) ((IPTVProsApplication) app).getComponent();
        // The insert blocks, so it runs on the worker thread; a saved bundle plus the stored ad
        // type make the start show the welcome dialog.
        off(() -> graph.dbRepositoryProvider.get().insertBundle(new LocalBundleModel("Stub", StubServer.ENDPOINT, "k", "s", 0, 1)));
        graph.getSharePrefStorage().put("ad_types", "facebook");
        // The first launch must show the welcome text and the second the welcome-back text, so
        // state kept by the first start changes the second.
        for (int format : new int[] {R.string.format_welcome, R.string.format_welcome_back}) {
            Activity splash = AppRunner.start(AppRunner.launcherIntent());
            MaterialDialog dialog = awaitDialog(splash);
            TextView title = dialog.findViewById(R.id.tvTitleWelcome);
            assertEquals(String.format(app.getString(format), app.getString(R.string.app_name)), title.getText().toString());
            dialog.findViewById(R.id.btn_welcome).performClick();
            // The short idle lets the click start the main activity before the started-activity
            // queue is read.
            AppRunner.idle(100);
            assertEquals(IPTVProsMainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            ShadowDialog.reset();
        }
    }

    @Test
    public void failedCaptchaClosesTheApp() throws Exception {
        // A failing captcha check must finish the splash screen with an error toast and start no
        // other activity.
        SafetyNetClient.verificationError = new Exception("captcha refused");
        Activity splash = AppRunner.start(AppRunner.launcherIntent());
        AppRunner.waitUntil(splash::isFinishing);
        assertEquals(app.getString(R.string.info_recaptcha_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pushWorkerSucceedsUnderWorkManager() throws Exception {
        // WorkManager is initialised by hand with a single-thread executor, so the worker really
        // runs away from the test thread.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        OneTimeWorkRequest request = OneTimeWorkRequest.from(IPVProsPushMsgWorker.class);
        WorkManager.getInstance(app).enqueue(request);
        AppRunner.waitUntil(() -> {
            try {
                // get blocks for the current work info; any failure counts as not done yet, so
                // polling continues.
                return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
