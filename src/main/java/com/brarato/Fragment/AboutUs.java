/*
 * Shows an about screen whose privacy-policy and terms views open the TermCondition activity, and
 * whose background follows a stored theme choice. onCreateView inflates the binding, injects myApp
 * through the Dagger component, then registers this fragment as the listener for both views.
 * onResume recolors the screen and records a theme code from 1 to 3 in backGroundColor, which
 * intentMethod sends along with the page title and address. The code is set only on resume, so a
 * click sends whatever the latest resume chose.
 */
package com.brarato.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.TermCondition;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.FragmentAboutUsBinding;

import javax.inject.Inject;

public class AboutUs extends Fragment implements UtilConstant,View.OnClickListener {

    FragmentAboutUsBinding binding;
    @Inject MyApp myApp;
    int backGroundColor;
    Drawable backGroundDrawable;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_about_us, container, false);
        // Injection has to finish here, because changeColor reads myApp in onResume, which runs
        // after onCreateView.
        DaggerDIComponants.builder().build().inject(AboutUs.this);
        onClickListener();
        return binding.getRoot();
    }

    private void onClickListener() {
        binding.privacyPolicy.setOnClickListener(this);
        binding.termsCondition.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        changeColor();
    }

    /**
     * A missing theme is first saved as green. Then "green" gives code 1 with the green colour,
     * and "purple" gives code 2 with the purple colour. Any other string, for example "blue",
     * falls to code 3 with the silver_bg drawable.
     */
    void changeColor() {
        if (myApp.getKey("selected_theme") == null) {
            myApp.setKey("selected_theme", "green");
        }
        String userThem = myApp.getKey("selected_theme");
        if (userThem.equals("green")) {
            backGroundColor = 1;
            binding.constraint.setBackgroundColor(getResources().getColor(R.color.colorToolBarGreen));
        } else if (userThem.equals("purple")) {
            backGroundColor = 2;
            binding.constraint.setBackgroundColor(getResources().getColor(R.color.colorToolBarPurple));
        } else {
            backGroundColor = 3;
            binding.constraint.setBackgroundResource(R.drawable.silver_bg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacyPolicy:
                intentMethod("Privacy Policy","http://app-docs.example/privacy.html");
                break;
            case R.id.termsCondition:
                intentMethod("Terms of Services","http://app-docs.example/terms.html");
                break;

        }
    }

    /**
     * TermCondition must read the same extra keys: "colorName" carries the theme code, "key" the
     * title and "filePath" the address.
     */
    public void intentMethod(String pageTitle,String filePath) {
        Intent intent = new Intent(getActivity(), TermCondition.class);
        intent.putExtra("colorName",backGroundColor);
        intent.putExtra("key",pageTitle);
        intent.putExtra("filePath",filePath);
        startActivity(intent);
    }
}
