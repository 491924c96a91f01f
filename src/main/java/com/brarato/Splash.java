/*
 * Shows the splash layout, logs a SHA digest of each signing certificate, then waits three seconds
 * on a background thread. After the wait it opens MainActivity when a non-empty "userEmail" key is
 * stored, and Login otherwise, finishing itself in both cases. The thread is kept in a field so
 * onDestroy can interrupt the wait.
 */
package com.brarato;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;

import com.brarato.Activities.Login;
import com.brarato.Activities.MainActivity;
import com.brarato.DI.Componants.DaggerDIComponants;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class Splash extends AppCompatActivity {


    @Inject
    MyApp myApp;
    Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Injection must happen before the thread starts, because the thread reads myApp for the
        // saved email and the context.
        DaggerDIComponants.builder().build().inject(this);

        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.brarato",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        thread = new Thread(){
            public void run(){
                try {
                    sleep(3000);
                    // The stored email is the only signal of a previous login. Null or an empty
                    // string both send the user to Login.
                    if (myApp.getKey("userEmail") != null && !myApp.getKey("userEmail").equals("")) {
                        Intent intent = new Intent(myApp.getContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(myApp.getContext(), Login.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (InterruptedException e) {
                    // An interrupted sleep lands here and skips both startActivity calls.
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    @Override
    protected void onDestroy() {
        // left before the delay ended: no next screen
        thread.interrupt();
        super.onDestroy();
    }
}
