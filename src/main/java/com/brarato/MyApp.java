/*
 * Holds the app-wide context, a private preferences file and one progress dialog in static fields
 * that onCreate sets. Around them it offers helpers: string key storage, the word DAO, a playlist
 * limit check, input and permission checks, and small UI helpers. Any method that reads
 * preferences depends on onCreate having run first.
 */
package com.brarato;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brarato.DB.AppDataBase;
import com.brarato.DB.ContactDao;
import com.facebook.FacebookSdk;

import okhttp3.OkHttpClient;

/* Dagger makes a new MyApp for every injection, so what it holds is static, set when the app starts. */
public class MyApp extends Application {

    private static Context context;
    private static SharedPreferences preferences;
    private static ProgressDialog progressDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        preferences = getSharedPreferences("VocabularyPlayer", MODE_PRIVATE);
        FacebookSdk.sdkInitialize(context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns null for a key that was never stored or that logOut removed.
     */
    public String getKey(String key) {
        return preferences.getString(key, null);
    }

    public void setKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void logOut() {
        // Removes every stored key, including MaxWordsPerLesson and the subscription amount, not
        // only the user's.
        preferences.edit().clear().apply();
    }

    public ContactDao getDao(Context context) {
        return AppDataBase.getAppDatabase(context).getDao();
    }

    public boolean isPlaylistFull() {
        // With MaxWordsPerLesson unset the limit is 20, so 20 distinct words already make the
        // playlist full. A stored value that isn't an integer makes parseInt throw.
        String max = getKey("MaxWordsPerLesson");
        return getDao(context).getDistinct().size() >= (max == null ? 20 : Integer.parseInt(max));
    }

    public void showProgress(Context context) {
        // Closing first keeps a single static dialog; without it a second call would leave the
        // first one showing with no reference left to dismiss it.
        closeProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void closeProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        // Nulling the field lets the next showProgress start fresh and drops the reference to the
        // dialog's context.
        progressDialog = null;
    }

    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // An empty permission list passes; the first permission not granted ends the loop with
        // false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public boolean isOnline(Context context) {
        return Common.checkNetWorkStatus(context);
    }

    public void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public void funHideKeyBoard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /* The API's client: OkHttp's default checks of the server's certificate and host name stay on. */
    public static OkHttpClient getOkHttpClient() {
        return new OkHttpClient();
    }
}
