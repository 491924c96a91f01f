/*
 * Exercises the navigation drawer and each screen it opens, on top of a signed-in user. The
 * helpers open the drawer without animation, click an item, then advance the main looper in 16 ms
 * frames while the drawer scrolls shut, and finally wait for the fragment in relFragment to
 * resume. Tests check the drawer's user and subscription texts, settings and theme saving, profile
 * checks and photo upload, the privacy page, the payment flow, which is switched between failing
 * and approved through WordApiServer's static flag, the share intent, back navigation and the
 * offline case.
 */
package com.brarato;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brarato.Activities.MainActivity;
import com.brarato.Fragment.AboutUs;
import com.brarato.Fragment.EditProfile;
import com.brarato.Fragment.Settings;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import wordapi.WordApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTest {

    final MyApp myApp = new MyApp();

    /**
     * Opening with animation off makes the drawer open at once, so its items can be clicked
     * straight away.
     */
    static DrawerLayout openDrawer(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        return drawer;
    }

    static void menu(MainActivity main, int item) {
        DrawerLayout drawer = openDrawer(main);
        click(main, item);
        slide(drawer);
        // If no fragment is in relFragment, isResumed throws inside the wait and the test fails
        // there.
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.relFragment).isResumed());
    }

    /* Runs the drawer's closing slide frame by frame, as the screen would. */
    static void slide(DrawerLayout drawer) {
        // At most 100 frames, 1.6 s of looper time, and it stops as soon as the drawer counts as
        // closed.
        for (int frame = 0; frame < 100 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // The looper clock has moved one frame on, and computeScroll lets the drawer take the
            // next step of its close.
            drawer.computeScroll();
        }
    }

    /* A finger's tap: a disabled view takes no click. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and the point (1, 1) inside the view, so the view handles
        // them as a single tap, and a button disabled by the first tap ignores the second.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    @Test
    public void startUpStoresLanguageNamesAndTheDrawerShowsUserAndSubscription() throws Exception {
        MainActivity main = signedIn("dora.drawer@example.com");
        // The language names are stored after sign-in, so the test waits for them rather than
        // reading them straight away.
        until(() -> myApp.getKey("motherlangname") != null);
        assertEquals("English", myApp.getKey("motherlangname"));
        assertEquals("English", myApp.getKey("learninglangname"));
        assertEquals("0", myApp.getKey("subscription"));
        openDrawer(main);
        assertEquals("Grace", text(main, R.id.txtVwMenuUserName));
        assertEquals("dora.drawer@example.com", text(main, R.id.txtVwMenuUserProfession));
        // "0" days of subscription shows "  No" with its two leading spaces, and the remove-ads
        // item stays visible.
        assertEquals("  No", text(main, R.id.subcriptionText));
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtVwRemoveAds).getVisibility());

        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        myApp.setKey("subscription", null); // opened again before the subscription has been stored
        openDrawer(main);
        // A missing subscription key shows the same text as "0".
        assertEquals("  No", text(main, R.id.subcriptionText));
    }

    @Test
    public void settingsPickLanguagesAndThemeThenSaveAndRecolour() throws Exception {
        MainActivity main = signedIn("seth.settings@example.com");
        menu(main, R.id.txtVwMenuSettings);
        Settings settings = (Settings) main.getSupportFragmentManager().findFragmentById(R.id.relFragment);
        assertNotNull(settings);
        // Waits for the screen's own requests to load before the fields are changed.
        settle();
        click(main, R.id.edTTxtLLaMotherSe);
        // The field opens a dialog holding the language list, and clicking a row writes the name
        // back into the field.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyVwCountry), R.id.txtVwCountry, "German");
        assertEquals("German", text(main, R.id.edTTxtLLaMotherSe));
        click(main, R.id.edTTxtLearningLang);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyVwCountry), R.id.txtVwCountry, "English");
        // Green is checked before any change, and the about-page test shows the same green
        // toolbar.
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.radioGreen)).isChecked());
        click(main, R.id.radioPurple);
        click(main, R.id.btnSaveEdit);
        untilToast("Updated Succesfully");
        // The chosen name is stored as the code "de", both as the mother language and as the app's
        // language key.
        assertEquals("de", myApp.getKey("userMotherLang"));
        assertEquals("de", myApp.getKey("language_key"));
        assertEquals("German", myApp.getKey("motherlangname"));
        assertEquals("en", myApp.getKey("userLearningLang"));
        assertEquals("purple", myApp.getKey("selected_theme"));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Saving recolours the toolbar at once, without reopening the screen.
        assertEquals(color(R.color.colorToolBarPurple), ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void editProfileChecksFieldsUploadsAPhotoAndSaves() throws Exception {
        MainActivity main = signedIn("eve.edit@example.com");
        myApp.setKey("userAvartar", null); // no photo yet
        menu(main, R.id.txtVwEditProfile);
        EditProfile edit = (EditProfile) main.getSupportFragmentManager().findFragmentById(R.id.relFragment);
        until(() -> text(main, R.id.etName).equals("Grace"));
        assertEquals("eve.edit@example.com", text(main, R.id.etEmail));
        type(main, R.id.etName, "");
        click(main, R.id.btnSaveEdit);
        // The name is checked before the email, so the email needs no change for this message.
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        type(main, R.id.etName, "Eve");
        type(main, R.id.etEmail, "eve@");
        click(main, R.id.btnSaveEdit);
        assertEquals("Invalid Email", ShadowToast.getTextOfLatestToast());
        type(main, R.id.etEmail, "eve.edit@example.com");
        click(main, R.id.edtTxtGendeE);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtVwFeMale).performClick();
        assertEquals("Female", text(main, R.id.edtTxtGendeE));
        click(main, R.id.edtTxtDOB);
        // The date picker is added through the platform fragment manager, not the support one.
        assertTrue(main.getFragmentManager().findFragmentByTag("Datepickerdialog") instanceof DatePickerDialog);
        edit.onDateSet(null, 1985, 1, 3);
        // The month passed in starts from zero, so 1 shows as 2, and no zeros are padded:
        // "1985-2-3".
        assertEquals("1985-2-3", text(main, R.id.edtTxtDOB));

        click(main, R.id.imageView3);
        // Item 0 of the photo menu starts the camera.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // Take Photo
        Intent camera = shadowOf(main).getNextStartedActivity();
        // Hands back the camera's result with a small bitmap under "data", which the screen then
        // uploads.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        settle();
        click(main, R.id.btnSaveEdit);
        untilToast("Updated Succesfully");
        assertEquals("Eve", myApp.getKey("userName"));
        assertEquals("Female", myApp.getKey("userGender"));
        assertEquals("1985-2-3", myApp.getKey("userDOB"));
        // The saved avatar is the URL the upload returned, not the bitmap.
        assertTrue(myApp.getKey("userAvartar").startsWith("http://media.wordapp-api.example"));
    }

    @Test
    public void aboutUsOpensThePrivacyPolicyInTheThemeColour() throws Exception {
        MainActivity main = signedIn("abe.about@example.com");
        menu(main, R.id.txtVwMenuAboutUs);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.relFragment) instanceof AboutUs);
        click(main, R.id.privacyPolicy);
        TermCondition page = started(TermCondition.class);
        assertEquals("Privacy Policy", text(page, R.id.privacyLable));
        assertEquals(color(R.color.colorToolBarGreen), ((ColorDrawable) page.findViewById(R.id.tabColor).getBackground()).getColor());
        assertEquals("http://app-docs.example/privacy.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void removeAdsPaymentFailsWhileBillingIsUnpaidAndUnlocksOnlyOncePaid() throws Exception {
        MainActivity main = signedIn("pam.pay@example.com");
        menu(main, R.id.txtVwRemoveAds);
        assertEquals("Remove ads for one year: $9.99", text(main, R.id.textlable));
        click(main, R.id.Continue);
        CheckOutPayment checkout = started(CheckOutPayment.class);
        View pay = checkout.findViewById(R.id.btnPay);
        // Clears earlier toasts so the count below covers only the payment taps.
        ShadowToast.reset();
        tap(pay);
        tap(pay); // a second tap before the first payment has answered
        untilToast("Payment failed");
        // Waits one more second so that a second, late answer would have shown its toast before
        // the count is read.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount()); // one payment tried, not two
        // After a failure the button is enabled again and the checkout stays open for another try.
        assertTrue(pay.isEnabled());
        assertFalse(checkout.isFinishing());
        try {
            // The flag is static, so the finally block turns it off again even if this part fails,
            // and later tests still see unpaid billing.
            WordApiServer.setPaymentApproved(true);
            click(checkout, R.id.btnPay);
            until(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        } finally {
            WordApiServer.setPaymentApproved(false);
        }
        PaymentInformation receipt = started(PaymentInformation.class);
        assertTrue(text(receipt, R.id.txtVwTransactionId).startsWith("Payment received. Transaction id: "));
        // The receipt's transaction id is the one stored under "productId".
        assertEquals(myApp.getKey("productId"), receipt.getIntent().getStringExtra("transactionId"));

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main); // back on the main screen: the subscription is asked again
        // A paid year is stored as "365" days.
        until(() -> "365".equals(myApp.getKey("subscription")));
        openDrawer(main);
        assertEquals(View.GONE, main.findViewById(R.id.txtVwRemoveAds).getVisibility());
        ShadowToast.reset();
        // The item is hidden, so its handler is called directly to check that it still refuses
        // with a toast.
        main.onClickMenu(main.findViewById(R.id.txtVwRemoveAds));
        assertEquals("Ads already disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheConfiguredLink() throws Exception {
        MainActivity main = signedIn("sia.share@example.com");
        openDrawer(main);
        click(main, R.id.txtVwShare);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the plain-text send intent as its extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the link stored from the config, and it must look like a URL.
        assertEquals(myApp.getKey("ShareLinkAndroid"), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("http"));
    }

    @Test
    public void backClosesTheDrawerThenReturnsHomeThenAsksTwiceToExit() throws Exception {
        MainActivity main = signedIn("bo.back@example.com");
        DrawerLayout drawer = openDrawer(main);
        main.onBackPressed();
        // The first back closes the drawer, and slide runs its close.
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        menu(main, R.id.txtVwMenuAboutUs);
        main.onBackPressed();
        until(() -> home(main) != null);
        // From a drawer screen, back returns to Home and its toolbar title.
        assertEquals("Vocabulary Player", text(main, R.id.toolBarText));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        // The exit prompt is searched among the window's views by its text, not read as a toast.
        main.getWindow().getDecorView().findViewsWithText(shown, "Please click back again to exit", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // Only the second back in a row finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutNetworkSettingsAndEditProfileSayNoInternet() throws Exception {
        MainActivity main = signedIn("nia.offline@example.com");
        // With no active network the app counts itself offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int item : new int[]{R.id.txtVwMenuSettings, R.id.txtVwEditProfile}) {
            ShadowToast.reset();
            openDrawer(main);
            click(main, item);
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
            // Neither screen opens offline: Home stays in relFragment after each item.
            assertTrue(home(main) != null);
        }
    }
}
