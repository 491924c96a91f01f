/*
 * Runs the password reset screen. Its layout is bound to an injected User, so the email the user
 * types is read back through that object. Each time the screen resumes, its colours are reapplied
 * from the stored "selected_theme" key. The button handler checks the email and, when the network
 * is available, passes the User to UserServices. alertDialog shows a confirmation whose OK button
 * closes the screen.
 */
package com.brarato.Activities;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.brarato.Common;
import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.RequestModel.User;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.ActivityForgotPassBinding;

import javax.inject.Inject;

public class ForgotPass extends AppCompatActivity  implements UtilConstant {
    ActivityForgotPassBinding binding;

    @Inject
    MyApp myApp;
    @Inject
    User user;
    @Inject
    UserServices userServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_pass);
        // Injection has to run before setLogin below, because the binding is given the injected
        // user field, which is null until then.
        DaggerDIComponants.builder().build().inject(this);
        binding.setLogin(user);

        binding.include2.txtVw.setText("Reset Password");
        // The back arrow in the included toolbar behaves like the system back button.
        binding.include2.imgVw.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling this on each resume lets a theme change made on another screen show up when the
        // user returns here.
        changeColor();
    }

    void changeColor() {
        // When no theme has been stored yet, green is saved as the default, so the read on the
        // next line finds a value.
        if(myApp.getKey("selected_theme")==null){myApp.setKey("selected_theme", "green");}
        String colorName = myApp.getKey("selected_theme");
        // Only "green" and "purple" are matched exactly. Any other stored value, such as "silver",
        // falls to the last branch. The green branch leaves the button with its layout styling.
        if (colorName.equals("green")) {
            binding.constraint.setBackgroundColor(getResources().getColor(R.color.colorToolBarGreen));
            binding.include2.toolbar.setBackgroundColor(getResources().getColor(R.color.colorSearchGreen));

        } else if (colorName.equals("purple")) {
            binding.constraint.setBackgroundColor(getResources().getColor(R.color.colorToolBarPurple));
            binding.include2.toolbar.setBackgroundColor(getResources().getColor(R.color.colorSearchPurple));
            binding.btnForgot.setBackgroundColor(getResources().getColor(R.color.colorPurple));
        } else {
            binding.constraint.setBackgroundResource(R.drawable.silver_bg);
            binding.include2.toolbar.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundSilver));
            binding.btnForgot.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundSilver));
            binding.btnForgot.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    public void clickForgot(View v) {
        switch (v.getId()) {
            case R.id.btnForgot:
                // The empty check runs first, so isValidEmail only ever receives a non-empty key.
                if(user.getUserKey()==null || user.getUserKey().equals("") ){
                    Toast.makeText(myApp.getContext(), "Please Enter Email",Toast.LENGTH_SHORT).show();
                } else if(!myApp.isValidEmail(user.getUserKey())){
                    Toast.makeText(myApp.getContext(), "Invalid Email",Toast.LENGTH_SHORT).show();
                } else {
                    // The flag is set on the shared user object before it is sent, so the service
                    // gets it with the email.
                    user.setFlagStatus("ForgetPwd");
                    // When the network check fails, only a toast is shown and no request is made.
                    if (Common.checkNetWorkStatus(this)) {
                        userServices.funForgotPass(myApp, this, user);
                    } else {
                        Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    public void alertDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Vocabulary Player");
        // The dialog can't be cancelled, so OK is the only way out, and it also finishes this
        // activity.
        builder.setCancelable(false);
        builder.setMessage("Please check email for password reset link");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        builder.show();
    }

}
