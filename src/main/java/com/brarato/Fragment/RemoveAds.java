/*
 * Screen offering ad removal: it shows the subscription amount stored in MyApp, loads a banner ad,
 * and opens CheckOutPayment when the continue button is tapped.
 */
package com.brarato.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarato.CheckOutPayment;
import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.FragmentRemoveAdsBinding;
import com.google.android.gms.ads.AdRequest;

import javax.inject.Inject;

public class RemoveAds extends Fragment implements UtilConstant {

    FragmentRemoveAdsBinding binding;
    @Inject MyApp myApp;
    @Inject UserServices userServices;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created first because every later step reads views from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remove_ads, container, false);
        // Injection must come before the next line, which reads myApp.
        DaggerDIComponants.builder().build().inject(RemoveAds.this);
        // getKey's result is appended as text; if it returns null, the label ends in "$null".
        binding.textlable.setText("Remove ads for one year: $" + myApp.getKey("subcriptionamount"));
        binding.adView.loadAd(new AdRequest.Builder().build());
        // Starts the checkout activity from the hosting activity with no extras.
        binding.Continue.setOnClickListener(v -> startActivity(new Intent(getActivity(), CheckOutPayment.class)));
        return binding.getRoot();
    }
}
