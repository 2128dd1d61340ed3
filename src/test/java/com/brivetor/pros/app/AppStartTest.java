package com.brivetor.pros.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivetor.pros.app.ui.main.IPTVProsMainActivity;
import com.brivetor.pros.app.ui.splash.IptvProsSplashActivity;

import java.time.Duration;

import app.testing.StubServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void splashLeadsToMainScreen() throws Exception {
        Robolectric.buildActivity(IptvProsSplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(IPTVProsMainActivity.class.getName(), next.getComponent().getClassName());
        IPTVProsMainActivity main = Robolectric.buildActivity(IPTVProsMainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
