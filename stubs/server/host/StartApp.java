/*
 * The start command's host, not a test: Robolectric stands in for the device. It starts the stand-in backend,
 * launches Splash as the launcher does, lets Splash's timer run, follows the screens the app opens and prints
 * the one it lands on. Run it with the README's start command.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.brarato.R;
import com.brarato.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import wordapi.WordApiServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /* What a device gives the app that Robolectric does not, and the stand-in backend (the tests use it too). */
    public static void prepareDevice() {
        WordApiServer.start(); // once per JVM, after Robolectric has put Conscrypt in place
        // an installed package is signed; Robolectric's has no signature until given one
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.brarato").signatures = new Signature[]{new Signature("0102")};
        // the device plays any audio file it is given: one second long
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepareDevice();
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        long settled = System.currentTimeMillis() + 6_000;
        while (System.currentTimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settled = System.currentTimeMillis() + 3_000;
            }
            Thread.sleep(50);
        }
        String shown = screen.getClass().getSimpleName();
        if (screen instanceof FragmentActivity && ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.relFragment) != null) {
            shown += " > " + ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.relFragment).getClass().getSimpleName();
        }
        System.out.println("Screen: " + shown);
    }
}
