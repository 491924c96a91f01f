/*
 * Runs the sign-in screen, which offers four ways in: email and password, Google Sign-In, Facebook
 * login, and a link to sign-up. Every successful path fills the same bound User object and passes
 * it to UserServices.funLogin together with the app object and this activity. The Google and
 * Facebook flows leave the screen and come back through onActivityResult. That method sends
 * sign-up results to a confirmation dialog and all other results to the Google handler and the
 * Facebook callback manager. onResume reapplies the saved colour theme each time the screen comes
 * back to the front.
 */
package com.brarato.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.brarato.Common;
import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.RequestModel.User;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.ActivityLoginBinding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity implements UtilConstant, GoogleApiClient.OnConnectionFailedListener {

    /**
     * The layout binding is bound to the user field, so the email and password fields edit that
     * same object, and btnSignIn reads it back.
     */
    ActivityLoginBinding binding;
    User user = new User();
    @Inject
    MyApp myApp;
    @Inject
    UserServices userServices;

    /**
     * Request code used both to start the Google sign-in intent and to recognise its result in
     * onActivityResult. It has to differ from 1, which is used for the sign-up screen.
     */
    private static final int RC_SIGN_IN = 9001;
    private GoogleApiClient mGoogleApiClient;
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before injection and setLogin, because changeColor and clickLogin
        // later reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        DaggerDIComponants.builder().build().inject(this);

        binding.setLogin(user);

        genrateKeyHash();

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle.
        // Connection failures are reported to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Facebook Session
        callbackManager = CallbackManager.Factory.create();
        LoginButton loginButton = findViewById(R.id.login_button);
        // Email and public_profile are requested so the Graph "me" request below can read the
        // email and first name.
        loginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                Log.d("Token", AccessToken.getCurrentAccessToken() + "");
                // After a Facebook login succeeds, a second asynchronous call fetches the profile.
                // The user is only sent to funLogin once that call completes.
                GraphRequest request = GraphRequest.newMeRequest(
                        AccessToken.getCurrentAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                try {
                                    // getString throws JSONException when the email field is
                                    // missing, which skips the rest of this block, so no login
                                    // happens without an email.
                                    user.setUserKey(object.getString("email"));

                                    String pictureUrl = "";
                                    try {
                                        // The picture is read from the response's own JSON, nested
                                        // as picture, then data, then url. Any failure here leaves
                                        // pictureUrl empty rather than aborting the login.
                                        JSONObject pic = response.getJSONObject();
                                        if (pic.has("picture")) {
                                            pictureUrl = pic.getJSONObject("picture").getJSONObject("data").getString("url");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (pictureUrl == null || pictureUrl.equals("")) {
                                        // An empty picture URL is replaced by a fixed fallback, so
                                        // the avatar is never sent blank.
                                        pictureUrl = "https://avatars.example/upload/users/";
                                    }

                                    user.setUserKey(object.getString("email"));
                                    user.setUserName(object.getString("first_name"));
                                    user.setAvatarUrl(pictureUrl);
                                    // Login type 1 marks this path as the Facebook login. The
                                    // Google path below sets 2.
                                    user.setLoginType(1);

                                    // The Facebook session is ended right after the profile is
                                    // copied, so the next Facebook tap starts a fresh login.
                                    LoginManager.getInstance().logOut();

                                    userServices.funLogin(myApp, user, Login.this);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // Asks for a large picture along with the profile fields. Only email, first_name
                // and the picture are read in the callback.
                parameters.putString("fields", "id, first_name, last_name, email,gender, birthday, location,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();

            }
            @Override
            public void onCancel() {
                Log.d("FaceBookCancel", "Cancel");
            }
            @Override
            public void onError(FacebookException exception) {
                Log.d("FaceBookError", exception.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The theme is reapplied on every resume, so a theme changed on another screen shows when
        // the user returns here.
        changeColor();
    }

    /**
     * Shared click handler for the screen's buttons, dispatching on view id. The Google, Facebook
     * and sign-up paths first check the network and show a toast when offline.
     */
    public void clickLogin(View view) {
        switch (view.getId()) {
            case R.id.googleSignIn:
                if (Common.checkNetWorkStatus(this)) {
                    signIn();
                } else {
                    Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.fb:
                if (Common.checkNetWorkStatus(this)) {
                    // The visible Facebook button only forwards a click to the hidden LoginButton,
                    // whose registered callback handles the outcome.
                    binding.loginButton.performClick();
                } else {
                    Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tvSignUp:
                if (Common.checkNetWorkStatus(this)) {
                    // Started for a result with request code 1, so onActivityResult can show the
                    // activation dialog once sign-up reports success.
                    startActivityForResult(new Intent(myApp.getContext(), SignUp.class), 1);
                } else {
                    Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btnSignIn:
                // Checks run in order: empty email, then email format, then empty password, then
                // the network. For example, a valid email with an empty password shows only
                // "Please Enter Password", and no request is made.
                if(user.getUserKey()==null || user.getUserKey().equals("") ){
                    Toast.makeText(myApp.getContext(), "Please Enter Email",Toast.LENGTH_SHORT).show();
                } else if(!myApp.isValidEmail(user.getUserKey())){
                    Toast.makeText(myApp.getContext(), "Invalid Email",Toast.LENGTH_SHORT).show();
                } else if(user.getPassword()==null || user.getPassword().equals("") ){
                    Toast.makeText(myApp.getContext(), "Please Enter Password",Toast.LENGTH_SHORT).show();
                } else {
                    if (Common.checkNetWorkStatus(this)) {
                        userServices.funLogin(myApp, user, this);
                    } else {
                        Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.tvForgotPass:
                startActivity(new Intent(myApp.getContext(), ForgotPass.class));
                break;
            case R.id.btnForgot:
                startActivity(new Intent(myApp.getContext(), MainActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    private void signIn() {
        // The Google client built in onCreate supplies the sign-in intent. Its result comes back
        // under RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the sign-up screen. The dialog appears only when its result extra "result"
        // equals "true", ignoring case.
        if (requestCode == 1) {
            if(data != null && data.getExtras().containsKey("result") && data.getExtras().getString("result").equalsIgnoreCase("true")) {
                alertDialog();
            }
        } else {
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            }
            // Every non-sign-up result, including Google's, is also passed to the Facebook
            // callback manager, which is how the LoginButton callback gets its login result.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * On success, copies the Google account's email, display name and photo into the user and logs
     * in with type 2. A failed result is only logged.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d("googleWrk", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully, log in with the Google account.
            GoogleSignInAccount acct = result.getSignInAccount();
            Uri personPhoto = acct.getPhotoUrl();

            String pictureUrl = "";
            try {
                // A null photo Uri throws here, which the empty catch absorbs, leaving pictureUrl
                // empty so the fallback below applies.
                pictureUrl = personPhoto.toString();
            } catch (Exception e) {
            }
            if (pictureUrl == null || pictureUrl.equals("")) {
                pictureUrl = "https://avatars.example/upload/users/";
            }

            user.setUserKey(acct.getEmail());
            user.setUserName(acct.getDisplayName());
            user.setAvatarUrl(pictureUrl);
            user.setLoginType(2);

            userServices.funLogin(myApp, user, this);
        }
    }

    void changeColor() {
        // A missing theme key is saved as "green" first, so a first run paints the green theme.
        if(myApp.getKey("selected_theme")==null){myApp.setKey("selected_theme", "green");}
        String colorName = myApp.getKey("selected_theme");
        // "green" and "purple" each have their own colours. Any other stored value, such as
        // "silver" or an empty string, falls through to the silver background and black button
        // text.
        if (colorName.equals("green")) {
            binding.constraint.setBackgroundColor(getResources().getColor(R.color.colorToolBarGreen));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.colorSearchGreen));
            binding.btnSignIn.setBackgroundColor(getResources().getColor(R.color.colorSeekBarGreen));
            binding.btnSignIn.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (colorName.equals("purple")) {
            binding.constraint.setBackgroundColor(getResources().getColor(R.color.colorToolBarPurple));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.colorSearchPurple));
            binding.btnSignIn.setBackgroundColor(getResources().getColor(R.color.colorPurple));
            binding.btnSignIn.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            binding.constraint.setBackgroundResource(R.drawable.silver_bg);
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundSilver));
            binding.btnSignIn.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundSilver));
            binding.btnSignIn.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    /**
     * Tells the user to check their email for an activation link. It is shown only after a
     * successful sign-up result.
     */
    public void alertDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Vocabulary Player");
        builder.setMessage("Please check your email for account activation link");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    public void genrateKeyHash()
    {
        try {
            // A fixed 20-byte array is Base64-encoded and logged for comparison with the hashes
            // computed below.
            byte [] sha1 = {
                    0x2B, 0x3B, 0x18, (byte)0xB7, (byte)0xCB, 0x52, 0x34, 0x3D, 0x54, 0x49, (byte)0x99, (byte)0xFC, (byte)0xA7, 0x61, 0x22, (byte)0xCC, 0x06, (byte)0xEF, (byte)0xF5, (byte)0xC6
            };
            Log.e("keyhash orignal", Base64.encodeToString(sha1, Base64.NO_WRAP));

            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.brarato",
                    PackageManager.GET_SIGNATURES);
            // For each signing certificate of the com.brarato package, logs the Base64 of its SHA
            // digest. A lookup or digest failure is only logged, so the screen still opens.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }

        } catch (NoSuchAlgorithmException e) {
            Log.e("Tag","printHashKey()", e);
        } catch (Exception e) {
            Log.e("Tag","printHashKey()", e);
        }
    }

}
