/*
 * Hosts a navigation drawer and keeps one content fragment in R.id.relFragment, swapping it
 * according to the menu item tapped. onCreate wires the drawer, shows Home, registers for EventBus
 * events and asks userServices for user info; each time the drawer opens it reloads name, email,
 * avatar and subscription days from keys stored in myApp. Screen changes go through
 * setCurrentTabFragment, which sets the static fragmentClass before calling replaceFragment, so
 * that order must hold. Logout and the success callback from userServices both end in
 * finishMethod, which clears local files and data and returns to Login.
 */
package com.brarato.Activities;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.squareup.picasso.Picasso;
import com.brarato.CallBackSuccess;
import com.brarato.Common;
import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.Fragment.AboutUs;
import com.brarato.Fragment.EditProfile;
import com.brarato.Fragment.Home;
import com.brarato.Fragment.RemoveAds;
import com.brarato.Fragment.Settings;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.RequestModel.MessageEvent;
import com.brarato.RequestModel.User;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.ActivityMainBinding;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.util.ByteArrayBuffer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements UtilConstant,CallBackSuccess{


    ActivityMainBinding binding;
    Toolbar toolbar;
    DrawerLayout drawer;
    FragmentManager fm;
    public BillingProcessor bp;
    /**
     * Static, so the last chosen class and instance outlive this activity object; replaceFragment
     * reads fragmentClass and onBackPressed tests fragment to choose between exiting and returning
     * to Home.
     */
    static Class fragmentClass;
    static Fragment fragment;
    /**
     * Points back at this activity and is handed to userServices, so its success and failed
     * results land in the methods below.
     */
    CallBackSuccess callBackSuccess;
    /**
     * True for two seconds after a first back press on Home; a second press inside that window
     * exits.
     */
    private boolean doubleBackToExitPressedOnce;
    User user=new User();

    @Inject
    MyApp myApp;

    @Inject
    UserServices userServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_main);
        // Injection has to run before myApp or userServices is touched, including in the drawer
        // listener and the funGetInfo call further down.
        DaggerDIComponants.builder().build().inject(this);
        callBackSuccess=this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle( this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Aligns the toolbar's drawer icon with whether the drawer is currently open.
        toggle.syncState();

        // A second listener beside the toggle, so the theme is reapplied and the menu header
        // refreshed on each open and close.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                changeColor();
                //populate data of user
                binding.includeMenu.txtVwMenuUserName.setText(""+myApp.getKey("userName"));
                binding.includeMenu.txtVwMenuUserProfession.setText(""+myApp.getKey("userEmail"));
                String imgUrl=myApp.getKey("userAvartar");
                // The subscription key holds a day count as text, e.g. "12" hides Remove Ads and
                // shows "12 days left", while "0" shows "No" and keeps Remove Ads visible.
                if(myApp.getKey("subscription")!=null && !myApp.getKey("subscription").trim().equalsIgnoreCase("")){
                    if(!myApp.getKey("subscription").trim().equalsIgnoreCase("")){
                        if (Integer.valueOf(myApp.getKey("subscription")) > 0) {
                            binding.includeMenu.txtVwRemoveAds.setVisibility(View.GONE);
                            binding.includeMenu.subscription.setVisibility(View.VISIBLE);
                            binding.includeMenu.subcriptionText.setText("    "+myApp.getKey("subscription")+" days left");

                        } else {
                            binding.includeMenu.subscription.setVisibility(View.VISIBLE);
                            binding.includeMenu.subcriptionText.setText("  No");
                            binding.includeMenu.txtVwRemoveAds.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    binding.includeMenu.subscription.setVisibility(View.VISIBLE);
                    binding.includeMenu.subcriptionText.setText("  No");
                    binding.includeMenu.txtVwRemoveAds.setVisibility(View.VISIBLE);
                }

                try{
                    // The load is skipped for a null or empty URL; Picasso shows the user drawable
                    // while loading and on error.
                    if(imgUrl!=null && !imgUrl.equalsIgnoreCase(""))
                    Picasso.with(MainActivity.this).load(imgUrl).placeholder(R.drawable.user).error(R.drawable.user).into(binding.includeMenu.imgVwUserProfile);
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void onDrawerClosed(View drawerView) {
                changeColor();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Home is shown first, before EventBus registration and the user info request.
        setCurrentTabFragment(0);//default fragment HOME
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        userServices.funGetInfo(myApp,this.user,this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer closed does it act on the current
        // fragment.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        }else if (fragment instanceof Home) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            myApp.showSnackBar(getWindow().getDecorView(),"Please click back again to exit");

            // The Handler is created on the main thread, so the reset runs there after 2000 ms.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }else{
            fragmentClass=Home.class;
            replaceFragment();
            binding.include.toolBarText.setText("Vocabulary Player");
        }
    }


    /**
     * Maps each menu view id to a tab position; Settings and Edit Profile open only when
     * Common.checkNetWorkStatus reports a connection, otherwise a toast shows. The drawer is
     * closed afterwards whatever was tapped, including ids not listed here.
     */
    public void onClickMenu(View view) {
        switch (view.getId()){
            case R.id.txtVwMenuHome:
                setCurrentTabFragment(0);
                break;
            case R.id.txtVwMenuAboutUs:
                setCurrentTabFragment(1);
                break;
            case R.id.txtVwMenuSettings:
                if(Common.checkNetWorkStatus(this))
                    setCurrentTabFragment(2);
                else
                    Toast.makeText(this,"No internet connection",Toast.LENGTH_LONG).show();
                break;
            case R.id.txtVwEditProfile:
                if(Common.checkNetWorkStatus(this))
                    setCurrentTabFragment(3);
                else
                    Toast.makeText(this,"No internet connection",Toast.LENGTH_LONG).show();
                break;
            case R.id.txtVwRemoveAds:
                setCurrentTabFragment(4);
                break;
            case R.id.txtVwShare:
                setCurrentTabFragment(5);
                break;
            case R.id.txtVwLogout:
                // With "no", pressing Ok in the dialog goes straight to finishMethod without a
                // call to userServices.
                showLogOutDialog("no");
                break;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }


    /**
     * Positions 0 to 3 always replace the fragment; 4 may only show a toast, 5 opens a share
     * chooser and leaves the fragment as it is, and any other value just recolours. The theme is
     * reapplied at the end for every position.
     */
    private void setCurrentTabFragment(int position) {
        switch (position) {
            case 0:
                fragmentClass=Home.class;
                binding.include.toolBarText.setText("Vocabulary Player");
                replaceFragment();
                break;
            case 1:
                fragmentClass=AboutUs.class;
                toolbar.setTitle("About Us");
                binding.include.toolBarText.setText("About Us");
                replaceFragment();
                break;
            case 2:
                fragmentClass=Settings.class;
                binding.include.toolBarText.setText("Settings");
                replaceFragment();
                break;
            case 3:
                fragmentClass=EditProfile.class;
                binding.include.toolBarText.setText("Edit Profile");
                replaceFragment();
                break;
            case 4:
                // With subscription "3" this shows the toast and stays on the current screen; with
                // "0" or a blank value it opens RemoveAds.
                if(myApp.getKey("subscription")!=null && !(myApp.getKey("subscription").trim().equalsIgnoreCase("")) && Integer.valueOf(myApp.getKey("subscription").trim())>0) {
                    Toast.makeText(MainActivity.this,"Ads already disabled",Toast.LENGTH_LONG).show();
                }else {
                    fragmentClass = RemoveAds.class;
                    binding.include.toolBarText.setText("Remove Ads");
                    replaceFragment();
                }
                break;
            case 5:
                String ShareLinkAndroid=myApp.getKey("ShareLinkAndroid");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Ensures the share target is cleared from this task when the task is reset.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Vocabulary player");
                intent.putExtra(Intent.EXTRA_TEXT, ShareLinkAndroid);
                startActivity(Intent.createChooser(intent, "Share link!"));
                break;
        }
        changeColor();
    }

    /**
     * newInstance needs an accessible no-argument constructor; if instantiation fails, the
     * exception is printed and the previous fragment stays. fragment is assigned before the
     * transaction, so onBackPressed sees the new class at once.
     */
    public  void replaceFragment(){
        try {
            fragment = (Fragment) fragmentClass.newInstance();
            fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.relFragment, fragment).commit();

        } catch (InstantiationException e) {
            e.printStackTrace();
        }  catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * Only a value equal to "Yes", ignoring case, ends the lesson through userServices first;
     * finishMethod then runs from the success callback rather than directly.
     */
    void showLogOutDialog(final String value){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Vocabulary Player");
        builder1.setMessage("Are you sure?");
        builder1.setPositiveButton( "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(value.equalsIgnoreCase("Yes")){
                            userServices.funFinishLesson(myApp,MainActivity.this,callBackSuccess,"emptyString");
                        }else{
                            finishMethod();
                        }

                    }
                });

        builder1.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    /**
     * Stores "green" as the default the first time no theme is set, so later reads never see null;
     * any value other than green or purple falls back to silver.
     */
    void changeColor(){
        if(myApp.getKey("selected_theme")==null){
            myApp.setKey("selected_theme","green");
        }
        String theme= myApp.getKey("selected_theme");
        if(theme.equals("green")){
            binding.include.toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolBarGreen));
            binding.includeMenu.layoutMenu.setBackgroundResource(R.drawable.side_green);
        }else if(theme.equals("purple")){
            binding.include.toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolBarPurple));
            binding.includeMenu.layoutMenu.setBackgroundResource(R.drawable.side_purple);
        }else{
            binding.include.toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolBarSilver));
            binding.includeMenu.layoutMenu.setBackgroundResource(R.drawable.side_silver);
        }
    }
    /**
     * Delivered on the main thread, so the view changes in changeColor are made on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        changeColor();
    }

    @Override
    public void success(Object object) {
        // Every success reported on this callback, whether from funFinishLesson or
        // getSubscription, ends in finishMethod.
        finishMethod();
    }

    @Override
    public void failed(Object object) {

    }

    /**
     * Files in the private BraraTo directory are deleted before the directory itself, because
     * File.delete removes only empty directories. Then the session and the DAO table are cleared
     * before Login starts with CLEAR_TOP and this activity finishes.
     */
    public void finishMethod(){
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("BraraTo", Context.MODE_PRIVATE);
        for (File file : directory.listFiles()) file.delete();
        directory.delete();

        myApp.logOut();
        myApp.getDao(myApp.getContext()).nukeTable();
        Intent i = new Intent(myApp.getContext(), Login.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Returns null when the connection is not HTTP, the response is not 200, or any exception
     * occurs; otherwise it reads the whole body into memory and decodes it into a Bitmap.
     */
    private Bitmap downloadImage(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            if (conn instanceof HttpURLConnection) {
                HttpURLConnection httpConn = (HttpURLConnection) conn;
                int responseCode = httpConn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream is = httpConn.getInputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 8;
                    BufferedInputStream bufferedInputStream=new BufferedInputStream(is, 8192);
                    ByteArrayBuffer baf = new ByteArrayBuffer(1024);
                    int current = 0;
                    // Reads one byte at a time through the 8192-byte buffer, appending each to a
                    // byte buffer that starts at 1024 bytes and grows as needed.
                    while ((current = bufferedInputStream.read()) != -1) {
                        baf.append((byte) current);
                    }
                    byte[] imageData = baf.toByteArray();
                    bm = BitmapFactory.decodeByteArray(imageData, 0 , imageData.length);

                    bufferedInputStream.close();

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bm;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is fetched again on every resume with a fresh User, with results going
        // to callBackSuccess.
        User newUser = new User();
        userServices.getSubscription(myApp, newUser, this, callBackSuccess);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to each fragment known to the support manager, so a fragment that
        // started another activity through this one still receives its result.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
