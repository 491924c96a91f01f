package com.brarato;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarato.Activities.Login;
import com.brarato.Activities.MainActivity;
import com.brarato.DB.AppDataBase;
import com.brarato.Fragment.Home;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/* What every job test shares: the stand-in backend, a fresh playlist table, and waiting for the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Each test behaves like a first launch, so state kept in statics by earlier tests has to be
     * reset here.
     */
    @Before
    public void freshInstall() throws ReflectiveOperationException {
        StartApp.prepareDevice();
        AppDataBase.destroyInstance();
        // a new process: no subscribers left on the event bus by the screens of an earlier test
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // EventBus.getDefault() builds a new bus when this static is null, so no subscriber from
        // an earlier test's screens receives events.
        bus.set(null, null);
        // the user has allowed the camera and storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /* Lets the main looper run until the condition holds (network answers arrive on it). */
    public static void until(BooleanSupplier condition) {
        // This is wall-clock time because the answers come from real network threads. After 20 s
        // the test fails instead of hanging.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Runs whatever the network threads have posted to the main looper so far. The
            // condition only changes through these tasks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the background threads time to answer instead of spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs the work posted by the same task that made the condition true, so the caller sees a
        // UI that has finished updating.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* Waits for the app's progress dialog to close, i.e. for the pending calls to answer. */
    public static void settle() {
        // Only the latest dialog is checked. No dialog at all, an alert shown after the progress
        // dialog, or a dismissed progress dialog all count as settled.
        until(() -> ShadowDialog.getLatestDialog() == null || !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    public static void untilToast(String text) {
        // Calling equals on the expected text avoids a NullPointerException while no toast has
        // been shown yet.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /* The activity the app started last, now created and resumed. */
    public static <T extends Activity> T started(Class<T> type) {
        // This call consumes the intent, so each call sees the next start. Polling uses
        // peekNextStartedActivity, which leaves the intent in place.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent so it keeps the extras the app put in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /* Lays the list out and gives the row whose text view shows the given text. */
    public static View row(RecyclerView list, int textViewId, String text) {
        // A RecyclerView creates no children until it is measured and laid out. The list is 1000
        // px wide and at most 4000 px tall, and a row beyond that height is reported as missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first exact match wins. Every row must have a TextView with this id.
            if (((TextView) list.getChildAt(i).findViewById(textViewId)).getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    public static void clickRow(RecyclerView list, int textViewId, String text) {
        row(list, textViewId, text).findViewById(textViewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* The password that the stand-in backend's activation mail gave this address. */
    public static String mailedPassword(String email) throws IOException {
        String password = null;
        // Neither the address nor the password may contain whitespace. The password must end the
        // line.
        Pattern mail = Pattern.compile("MAIL to (\\S+): welcome .*; your password is (\\S+)$");
        for (String line : Files.readAllLines(Paths.get("target/wordapi.log"))) {
            Matcher m = mail.matcher(line);
            // A later mail to the same address replaces an earlier one, so the newest password is
            // returned. The result is null when no mail matches.
            if (m.find() && m.group(1).equals(email)) password = m.group(2);
        }
        return password;
    }

    /* The result intent Google's sign-in screen hands back for this account. */
    public static Intent googleSignInResult(String email, String name) throws JSONException {
        // The email and name are pasted into the JSON unescaped.
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"id\":\"1\",\"email\":\"" + email
                + "\",\"displayName\":\"" + name + "\",\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}"));
    }

    /* Signs a new user in from the start (Google sign-in) and waits for Home with its default playlist. */
    public static MainActivity signedIn(String email) throws JSONException {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.onActivityResult(9001, Activity.RESULT_OK, googleSignInResult(email, "Grace"));
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = started(MainActivity.class);
        // Later assertions read these stored config keys, so the wait covers them as well as Home
        // and its five-word default playlist.
        until(() -> home(main) != null && text(main, R.id.txtVwPlayListWFound).equals("Playlist(5 words)")
                && new MyApp().getKey("subscription") != null && new MyApp().getKey("MaxWordsPerLesson") != null);
        // The progress dialog of the last calls may still be showing once the text is right.
        settle();
        return main;
    }

    public static Home home(MainActivity main) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.relFragment);
        // The result is null while another fragment fills the container, so wait conditions can
        // poll it.
        return shown instanceof Home ? (Home) shown : null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void clickOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
