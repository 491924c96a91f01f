package com.brarato;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarato.Activities.Login;
import com.brarato.Activities.MainActivity;
import com.brarato.Activities.SignUp;
import com.brarato.Fragment.Home;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    @Test
    public void signUpThenSignInWithTheMailedPasswordReachesHomeWithDefaultPlaylist() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.tvSignUp);
        Intent signUpIntent = shadowOf(login).peekNextStartedActivity();
        SignUp signUp = started(SignUp.class);
        type(signUp, R.id.etEmail, "Ada");
        type(signUp, R.id.etPwd, "ada.signup@example.com");
        settle();
        click(signUp, R.id.edtTxtMotherLang);
        Dialog languages = ShadowDialog.getLatestDialog();
        clickRow(languages.findViewById(R.id.recyVwCountry), R.id.txtVwCountry, "French");
        assertEquals("French", ((TextView) signUp.findViewById(R.id.edtTxtMotherLang)).getText().toString());
        click(signUp, R.id.edtTxtGender);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtVwMale).performClick();
        signUp.onDateSet(null, 1990, 4, 17);
        ((CheckBox) signUp.findViewById(R.id.checkBox)).setChecked(true);
        click(signUp, R.id.btnSignUp);
        until(signUp::isFinishing);

        ShadowActivity signUpShadow = shadowOf(signUp);
        shadowOf(login).receiveResult(signUpIntent, signUpShadow.getResultCode(), signUpShadow.getResultIntent());
        assertEquals("Please check your email for account activation link",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        type(login, R.id.etEmail, "ada.signup@example.com");
        type(login, R.id.etPwd, mailedPassword("ada.signup@example.com"));
        click(login, R.id.btnSignIn);
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = started(MainActivity.class);
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.relFragment) instanceof Home
                && ((TextView) main.findViewById(R.id.txtVwPlayListWFound)).getText().toString().equals("Playlist(5 words)"));
        assertEquals("ada.signup@example.com", new MyApp().getKey("userEmail"));
    }
}
