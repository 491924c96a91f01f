/*
 * Robolectric tests drive the account screens end to end. They cover sign-up with a camera photo
 * followed by sign-in with the mailed password, and the order of sign-up and sign-in validation
 * toasts. They also cover password reset, Google and Facebook sign-in, offline behaviour and
 * logout. Results that cross screens are handed over by hand with shadow results and request
 * codes. Stored user data is checked through a new MyApp, which reads the same static preferences
 * the app wrote.
 */
package com.brarato;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarato.Activities.ForgotPass;
import com.brarato.Activities.Login;
import com.brarato.Activities.MainActivity;
import com.brarato.Activities.SignUp;

import com.facebook.FacebookActivity;
import com.facebook.ShadowGraphRequest;
import com.facebook.login.FacebookLoginResult;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    @Test
    public void signUpWithPhotoThenSignInWithTheMailedPasswordReachesHome() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the clicks.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.tvSignUp);
        // Peeking leaves the intent queued, and keeps it as the request intent that SignUp's
        // result is later delivered against.
        Intent signUpIntent = shadowOf(login).peekNextStartedActivity();
        SignUp signUp = started(SignUp.class);
        fillSignUp(signUp, "Ada", "ada.signup@example.com");
        click(signUp, R.id.imgVwProfile);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // Take Photo
        // The camera intent is taken off the queue and answered with an 8 by 8 bitmap in the data
        // extra.
        Intent camera = shadowOf(signUp).getNextStartedActivity();
        shadowOf(signUp).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        settle();
        click(signUp, R.id.btnSignUp);
        // The result code and intent are read only once SignUp is finishing, after the sign-up
        // request has completed.
        until(signUp::isFinishing);

        ShadowActivity signUpShadow = shadowOf(signUp);
        // Login gets SignUp's result only through this hand-off, which is what raises the
        // activation dialog checked next.
        shadowOf(login).receiveResult(signUpIntent, signUpShadow.getResultCode(), signUpShadow.getResultIntent());
        assertEquals("Please check your email for account activation link",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        type(login, R.id.etEmail, "ada.signup@example.com");
        // The sign-in password is whatever mailedPassword returns for the new address, so the test
        // proves the account accepts it.
        type(login, R.id.etPwd, mailedPassword("ada.signup@example.com"));
        click(login, R.id.btnSignIn);
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = started(MainActivity.class);
        // Sign-in counts as complete only when the home view exists and the playlist label reads
        // five words.
        until(() -> home(main) != null && text(main, R.id.txtVwPlayListWFound).equals("Playlist(5 words)"));
        // Static preferences let this new instance see what sign-in stored; language_key holds the
        // code of the mother language picked during sign-up.
        MyApp myApp = new MyApp();
        assertEquals("ada.signup@example.com", myApp.getKey("userEmail"));
        assertEquals("Ada", myApp.getKey("userName"));
        assertEquals("fr", myApp.getKey("language_key"));
        assertTrue(myApp.getKey("userAvartar").startsWith("http://media.wordapp-api.example"));
    }

    /**
     * In SignUp, etEmail takes the name and etPwd the email, the same mapping the validation steps
     * in the next test rely on.
     */
    static void fillSignUp(SignUp signUp, String name, String email) {
        type(signUp, R.id.etEmail, name);
        type(signUp, R.id.etPwd, email);
        settle();
        click(signUp, R.id.edtTxtMotherLang);
        Dialog languages = ShadowDialog.getLatestDialog();
        RecyclerView list = languages.findViewById(R.id.recyVwCountry);
        assertEquals("English", ((TextView) row(list, R.id.txtVwCountry, "English").findViewById(R.id.txtVwCountry)).getText().toString());
        assertEquals(0, list.getChildAdapterPosition(row(list, R.id.txtVwCountry, "English"))); // sorted by name
        ((TextView) languages.findViewById(R.id.edtTxtSearchCountry)).setText("fr");
        until(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, R.id.txtVwCountry, "French");
        assertEquals("French", text(signUp, R.id.edtTxtMotherLang));
        click(signUp, R.id.edtTxtDOBS);
        // Clicking the birth date field shows the picker fragment; the date itself is supplied
        // below by calling onDateSet directly.
        assertTrue(signUp.getFragmentManager().findFragmentByTag("Datepickerdialog") instanceof DatePickerDialog);
        click(signUp, R.id.edtTxtGender);
        // Picks male from the gender dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtVwMale).performClick();
        signUp.onDateSet(null, 1990, 4, 17);
        ((CheckBox) signUp.findViewById(R.id.checkBox)).setChecked(true);
    }

    @Test
    public void signUpNamesTheFirstMissingFieldAndOpensTheTerms() {
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        settle();
        // Each step pairs the expected toast with input: text with @ goes to etPwd, other
        // non-empty text to etEmail, and empty input types nothing. Traced: no input gives the
        // name prompt, Bea then gives the email prompt, and bea@ gives Invalid Email.
        String[][] steps = {{"Please Enter Name", ""}, {"Please Enter Email", "Bea"}, {"Invalid Email", "bea@"}};
        for (String[] step : steps) {
            if (step[1].contains("@")) type(signUp, R.id.etPwd, step[1]);
            else if (!step[1].isEmpty()) type(signUp, R.id.etEmail, step[1]);
            click(signUp, R.id.btnSignUp);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        type(signUp, R.id.etPwd, "bea@example.com");
        click(signUp, R.id.btnSignUp);
        // With a name and a valid email present, mother language is the next field checked.
        assertEquals("Please Enter MotherLanguage", ShadowToast.getTextOfLatestToast());
        fillSignUp(signUp, "Bea", "bea@example.com");
        ((CheckBox) signUp.findViewById(R.id.checkBox)).setChecked(false);
        click(signUp, R.id.btnSignUp);
        assertEquals("You must agree to the Terms of Services before signing up", ShadowToast.getTextOfLatestToast());
        ((CheckBox) signUp.findViewById(R.id.checkBox)).setChecked(true);
        // Connectivity is checked after every field passes here, so this toast shows the form is
        // otherwise valid.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(signUp, R.id.btnSignUp);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        click(signUp, R.id.Tv_TermCondition);
        TermCondition terms = started(TermCondition.class);
        assertEquals("Term & Services", text(terms, R.id.privacyLable));
    }

    @Test
    public void signInChecksEachFieldThenTheServerAnswer() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Checks run in the order email present, email format, password present, then the server,
        // each click stopping at the first failure.
        click(login, R.id.btnSignIn);
        assertEquals("Please Enter Email", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etEmail, "not-an-email");
        click(login, R.id.btnSignIn);
        assertEquals("Invalid Email", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etEmail, "nobody@example.com");
        click(login, R.id.btnSignIn);
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPwd, "wrong-password");
        click(login, R.id.btnSignIn);
        untilToast("Invalid email or password");
        // A rejected sign-in starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordChecksTheEmailAndMailsAKnownOne() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Request code 9001 with a Google result signs this account in first, so the reset later
        // has a registered address to mail.
        login.onActivityResult(9001, Activity.RESULT_OK, googleSignInResult("known.reset@example.com", "Kim"));
        // Consuming the Main screen intent leaves ForgotPass as the next started activity.
        until(() -> shadowOf(login).getNextStartedActivity() != null);
        click(login, R.id.tvForgotPass);
        ForgotPass forgot = started(ForgotPass.class);
        click(forgot, R.id.btnForgot);
        assertEquals("Please Enter Email", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.etEmail, "known.reset");
        click(forgot, R.id.btnForgot);
        assertEquals("Invalid Email", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.etEmail, "unknown.reset@example.com");
        click(forgot, R.id.btnForgot);
        // A well-formed address the server does not know gets this toast instead of a mail.
        untilToast("The email has not been registered");
        type(forgot, R.id.etEmail, "known.reset@example.com");
        click(forgot, R.id.btnForgot);
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please check email for password reset link", ((TextView) sent.findViewById(android.R.id.message)).getText().toString());
        clickOk(sent);
        // Pressing OK on the confirmation finishes the reset screen.
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void googleSignInOpensGoogleThenSignsInWithItsAccount() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.googleSignIn);
        // The first click only opens Google's sign-in screen; the account arrives with the result
        // below.
        assertTrue(shadowOf(login).getNextStartedActivity().getComponent().getClassName().endsWith("SignInHubActivity"));
        login.onActivityResult(9001, Activity.RESULT_OK, googleSignInResult("gus.google@example.com", "Gus"));
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        started(MainActivity.class);
        MyApp myApp = new MyApp();
        // userLoginType is 2 for Google sign-in and 1 for Facebook, as the next test checks.
        assertEquals("2", myApp.getKey("userLoginType"));
        assertEquals("gus.google@example.com", myApp.getKey("userEmail"));
        assertEquals("Gus", myApp.getKey("userName"));
        assertEquals("https://avatars.example/upload/users/", myApp.getKey("userAvartar"));
    }

    @Test
    public void facebookSignInUsesTheGraphProfileThenOpensMain() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.fb);
        Intent facebook = shadowOf(login).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // The Graph answer is set before the login result, so the profile request made after
        // sign-in returns this id, email, first name and picture.
        ShadowGraphRequest.answer = new JSONObject("{\"id\":\"42\",\"email\":\"fran.fb@example.com\",\"first_name\":\"Fran\","
                + "\"picture\":{\"data\":{\"url\":\"http://media.wordapp-api.example/fran.png\"}}}");
        // 64206 is the request code the Facebook result is delivered under here.
        login.onActivityResult(64206, Activity.RESULT_OK, FacebookLoginResult.signedIn("42"));
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        started(MainActivity.class);
        MyApp myApp = new MyApp();
        assertEquals("1", myApp.getKey("userLoginType"));
        assertEquals("fran.fb@example.com", myApp.getKey("userEmail"));
        assertEquals("Fran", myApp.getKey("userName"));
        // The avatar comes from picture.data.url in the Graph answer.
        assertEquals("http://media.wordapp-api.example/fran.png", myApp.getKey("userAvartar"));
    }

    @Test
    public void withoutNetworkTheAccountScreensSayNoInternet() {
        // Removing the active network before the screen starts puts every account action on the
        // offline path.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.etEmail, "offline@example.com");
        type(login, R.id.etPwd, "secret");
        for (int id : new int[]{R.id.btnSignIn, R.id.tvSignUp, R.id.googleSignIn, R.id.fb}) {
            // Resetting toasts before each click makes the assertion see only that click's
            // message.
            ShadowToast.reset();
            click(login, id);
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        }
        ForgotPass forgot = Robolectric.buildActivity(ForgotPass.class).setup().get();
        type(forgot, R.id.etEmail, "offline@example.com");
        ShadowToast.reset();
        click(forgot, R.id.btnForgot);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // The application has no started activity queued after the offline clicks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logoutAsksThenClearsTheUserAndPlaylistAndReturnsToLogin() throws Exception {
        MainActivity main = signedIn("leo.logout@example.com");
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        click(main, R.id.txtVwLogout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        clickOk(confirm);
        MyApp myApp = new MyApp();
        assertNull(myApp.getKey("userEmail"));
        // Logout empties the word table as well as the preferences.
        assertTrue(myApp.getDao(myApp.getContext()).getAllWords().isEmpty());
        started(Login.class);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main); // the finished screen goes
        // Destroying the finished home screen must leave it unregistered from the default
        // EventBus.
        assertFalse(EventBus.getDefault().isRegistered(main));
    }
}
