/*
 * Checks where Splash sends the app at launch. With nothing stored it starts Login. With a
 * userEmail key set beforehand it starts MainActivity, and the relFragment container must end up
 * holding a resumed Home fragment. Each test waits until Splash has queued its next activity
 * before inspecting it.
 */
package com.brarato;

import com.brarato.Activities.Login;
import com.brarato.Activities.MainActivity;
import com.brarato.Fragment.Home;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void freshInstallLandsOnLogin() {
        Robolectric.buildActivity(Splash.class).setup();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        started(Login.class);
    }

    @Test
    public void storedUserGoesToMainActivityWithHome() {
        // The key is written before Splash is built, so it is already stored when Splash makes its
        // choice.
        new MyApp().setKey("userEmail", "stored@example.com");
        Robolectric.buildActivity(Splash.class).setup();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = started(MainActivity.class);
        // Waiting first matters: the fragment can arrive after the activity starts, and the
        // assertion reads whatever the container holds.
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.relFragment) instanceof Home);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.relFragment).isResumed());
    }
}
