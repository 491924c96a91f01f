/* Stand-in for Google Mobile Ads (an ad service, not rebuilt here; no served version works with the
 * support library): ads never fill. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
