/*
 * Robolectric tests of app start-up. Each test drives MainActivity through the Harness helpers and
 * is reset by Harness.tearDown afterwards. One test follows the splash through to the web view
 * after the device-ready call. The other checks that a bundle that cannot be unpacked leads to an
 * alert whose button finishes the activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import com.pishpash.recorder.production.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * The DrawingSurfaceView shadow lets the test extract the splash's shadow and call create on it by
 * hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawingSurfaceView.class)
public class AppStartTest {
    @After
    public void tearDown() throws Exception {
        Harness.tearDown();
    }

    @Test
    public void startsBehindTheSplashAndShowsTheWebViewOnDeviceReady() throws Exception {
        MainActivity activity = Harness.start();
        assertTrue(Harness.app() instanceof PushApplication);

        String index = "file://" + activity.getFilesDir() + "/d/index.html";
        assertTrue(new File(activity.getFilesDir(), "d/index.html").exists());
        View webView = activity.getAppView();
        assertEquals(index, shadowOf((WebView) webView).getLastLoadedUrl());
        // The web view has loaded the unpacked index page but stays hidden behind the splash.
        assertEquals(View.INVISIBLE, webView.getVisibility());

        View splash = Harness.splashContainer(activity).getChildAt(0);
        assertTrue(splash instanceof RendererView);
        long start = System.currentTimeMillis();
        ((DrawingSurfaceView) Shadow.extract(splash)).create();

        Harness.exec(activity, "deviceReadyEvent", "[]");
        // The device-ready call alone does not reveal the web view.
        assertEquals(View.INVISIBLE, webView.getVisibility());

        Harness.await(() -> webView.getVisibility() == View.VISIBLE);
        // The reveal comes at least 2800 ms after the moment measured just before the splash
        // surface was created.
        assertTrue(System.currentTimeMillis() - start >= 2800);
        assertNull(splash.getParent());
    }

    @Test
    public void withNoBundleToUnpackTheAlertFinishesTheActivity() throws Exception {
        // An empty d directory placed in the server directory before start is the setup that leads
        // to the unpack alert.
        assertTrue(new File(Harness.serverDir(), "d").mkdirs());
        MainActivity activity = Harness.start();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertEquals(activity.getString(R.string.unableToUnpackManifestTitle), shadowOf(alert).getTitle());
        assertTrue(!activity.isFinishing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle();
        assertTrue(activity.isFinishing());
    }
}
