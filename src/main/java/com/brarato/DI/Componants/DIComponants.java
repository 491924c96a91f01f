/*
 * Declares the injection entry points for the app's screens, adapters and payment classes: each
 * inject overload takes an object that already exists and fills its injected members in place from
 * the bindings in DaggerModule.
 */
package com.brarato.DI.Componants;

import com.brarato.Activities.ForgotPass;
import com.brarato.Activities.Login;
import com.brarato.Activities.MainActivity;
import com.brarato.Activities.SignUp;
import com.brarato.Adapter.CustomAdapterPlaylist;
import com.brarato.Adapter.CustomAdapterSearch;
import com.brarato.Adapter.CustomAdapterWordDefinition;
import com.brarato.CheckOutPayment;
import com.brarato.DI.Module.DaggerModule;
import com.brarato.Fragment.AboutUs;
import com.brarato.Fragment.EditProfile;
import com.brarato.Fragment.Home;
import com.brarato.Fragment.RemoveAds;
import com.brarato.Fragment.Settings;
import com.brarato.PaymentInformation;
import com.brarato.Splash;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The component is marked Singleton, but DaggerModule's provide methods carry no scope, so nothing
 * is cached and each injection gets newly built objects.
 */
@Singleton
@Component(modules = {DaggerModule.class})
public interface DIComponants {
    // Overloads resolve on the static type, so passing a subclass through a parent's overload
    // fills only the parent's members.
    void inject(Splash splash);

    void inject(RemoveAds removeAds);

    void inject(Login login);

    void inject(Settings settings);

    void inject(Home home);

    void inject(MainActivity mainActivity);

    void inject(CustomAdapterSearch customAdapterSearch);

    void inject(CustomAdapterPlaylist customAdapterPlaylist);

    void inject(SignUp signUp);

    void inject(ForgotPass forgotPass);

    void inject(AboutUs aboutUs);

    void inject(EditProfile editProfile);

    void inject(CustomAdapterWordDefinition customAdapterWordDefinition);

    void inject(CheckOutPayment checkOutPayment);

    void inject(PaymentInformation paymentInformation);
}
