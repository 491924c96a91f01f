/*
 * Static helpers: a connectivity check and an in-place, case-insensitive sort of languages by
 * name.
 */
package com.brarato;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarato.RequestModel.Language;

import java.util.ArrayList;
import java.util.Collections;

public class Common {

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null.
     */
    public static boolean checkNetWorkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Sorts the given list in place; for example "english" lands before "French".
     */
    public static void sortMethod(ArrayList<Language> languages) {
        Collections.sort(languages, (first, second) -> first.getLanguageName().compareToIgnoreCase(second.getLanguageName()));
    }
}
