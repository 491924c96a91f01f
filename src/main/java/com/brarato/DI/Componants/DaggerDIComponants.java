/*
 * Implements DIComponants by building one members injector per target type and forwarding each
 * inject call to it. A Builder supplies the DaggerModule, or a new default one if none is given.
 * The constructor then runs initialize once, which wraps the module's three provide methods in
 * factories and hands those factories to the injectors. The providers are not cached, so every
 * injection asks the module again and gets fresh MyApp, User and UserServices objects.
 */
package com.brarato.DI.Componants;

import com.brarato.Activities.ForgotPass;
import com.brarato.Activities.ForgotPass_MembersInjector;
import com.brarato.Activities.Login;
import com.brarato.Activities.Login_MembersInjector;
import com.brarato.Activities.MainActivity;
import com.brarato.Activities.MainActivity_MembersInjector;
import com.brarato.Activities.SignUp;
import com.brarato.Activities.SignUp_MembersInjector;
import com.brarato.Adapter.CustomAdapterPlaylist;
import com.brarato.Adapter.CustomAdapterPlaylist_MembersInjector;
import com.brarato.Adapter.CustomAdapterSearch;
import com.brarato.Adapter.CustomAdapterSearch_MembersInjector;
import com.brarato.Adapter.CustomAdapterWordDefinition;
import com.brarato.Adapter.CustomAdapterWordDefinition_MembersInjector;
import com.brarato.CheckOutPayment;
import com.brarato.CheckOutPayment_MembersInjector;
import com.brarato.DI.Module.DaggerModule;
import com.brarato.DI.Module.DaggerModule_CommunityAppFactory;
import com.brarato.DI.Module.DaggerModule_GetUserFactory;
import com.brarato.DI.Module.DaggerModule_GetUserServicesFactory;
import com.brarato.Fragment.AboutUs;
import com.brarato.Fragment.AboutUs_MembersInjector;
import com.brarato.Fragment.EditProfile;
import com.brarato.Fragment.EditProfile_MembersInjector;
import com.brarato.Fragment.Home;
import com.brarato.Fragment.Home_MembersInjector;
import com.brarato.Fragment.RemoveAds;
import com.brarato.Fragment.RemoveAds_MembersInjector;
import com.brarato.Fragment.Settings;
import com.brarato.Fragment.Settings_MembersInjector;
import com.brarato.MyApp;
import com.brarato.PaymentInformation;
import com.brarato.PaymentInformation_MembersInjector;
import com.brarato.RequestModel.User;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Splash;
import com.brarato.Splash_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDIComponants implements DIComponants {
    /**
     * Every injector shares this provider, and each get() call runs DaggerModule.communityApp()
     * again.
     */
    private Provider<MyApp> communityAppProvider;

    /**
     * Fills a Splash from the MyApp provider alone.
     */
    private MembersInjector<Splash> splashMembersInjector;

    /**
     * Every injector takes this provider except those for Splash, AboutUs and PaymentInformation.
     */
    private Provider<UserServices> getUserServicesProvider;

    private MembersInjector<RemoveAds> removeAdsMembersInjector;

    private MembersInjector<Login> loginMembersInjector;

    private MembersInjector<Settings> settingsMembersInjector;

    private MembersInjector<Home> homeMembersInjector;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<CustomAdapterSearch> customAdapterSearchMembersInjector;

    private MembersInjector<CustomAdapterPlaylist> customAdapterPlaylistMembersInjector;

    private MembersInjector<SignUp> signUpMembersInjector;

    /**
     * Only the ForgotPass and EditProfile injectors read this provider.
     */
    private Provider<User> getUserProvider;

    private MembersInjector<ForgotPass> forgotPassMembersInjector;

    private MembersInjector<AboutUs> aboutUsMembersInjector;

    private MembersInjector<EditProfile> editProfileMembersInjector;

    private MembersInjector<CustomAdapterWordDefinition> customAdapterWordDefinitionMembersInjector;

    private MembersInjector<CheckOutPayment> checkOutPaymentMembersInjector;

    private MembersInjector<PaymentInformation> paymentInformationMembersInjector;

    /**
     * The constructor is private, so instances come only from Builder.build(), and every field is
     * assigned here before any inject call can run.
     */
    private DaggerDIComponants(Builder builder) {
        initialize(builder);
    }

    /**
     * Use this to pass your own DaggerModule before calling build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same as builder().build() with a default DaggerModule.
     */
    public static DIComponants create() {
        return new Builder().build();
    }

    /**
     * The order of these assignments matters. Each provider field must be set before the injectors
     * that take it are created, because create receives the field's value at that moment. Moving
     * the getUserProvider assignment below the ForgotPass line would hand that injector null.
     */
    private void initialize(final Builder builder) {
        // All three factories share builder.daggerModule, which build() has already made non-null.
        this.communityAppProvider = DaggerModule_CommunityAppFactory.create(builder.daggerModule);
        this.splashMembersInjector = Splash_MembersInjector.create(communityAppProvider);
        this.getUserServicesProvider = DaggerModule_GetUserServicesFactory.create(builder.daggerModule);
        this.removeAdsMembersInjector = RemoveAds_MembersInjector.create(communityAppProvider, getUserServicesProvider);
        this.loginMembersInjector = Login_MembersInjector.create(communityAppProvider, getUserServicesProvider);
        this.settingsMembersInjector = Settings_MembersInjector.create(communityAppProvider, getUserServicesProvider);
        this.homeMembersInjector = Home_MembersInjector.create(communityAppProvider, getUserServicesProvider);
        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(communityAppProvider, getUserServicesProvider);
        this.customAdapterSearchMembersInjector =
                CustomAdapterSearch_MembersInjector.create(communityAppProvider, getUserServicesProvider);
        this.customAdapterPlaylistMembersInjector =
                CustomAdapterPlaylist_MembersInjector.create(communityAppProvider, getUserServicesProvider);
        this.signUpMembersInjector = SignUp_MembersInjector.create(communityAppProvider, getUserServicesProvider);
        // Assigned here, after the injectors that don't need a User and before the two that do.
        this.getUserProvider =
                DaggerModule_GetUserFactory.create(builder.daggerModule);
        this.forgotPassMembersInjector =
                ForgotPass_MembersInjector.create(communityAppProvider, getUserProvider, getUserServicesProvider);
        this.aboutUsMembersInjector = AboutUs_MembersInjector.create(communityAppProvider);
        this.editProfileMembersInjector =
                EditProfile_MembersInjector.create(communityAppProvider, getUserProvider, getUserServicesProvider);
        this.customAdapterWordDefinitionMembersInjector =
                CustomAdapterWordDefinition_MembersInjector.create(communityAppProvider, getUserServicesProvider);
        // Arguments follow this injector's create signature, which takes the services provider
        // first, unlike the other injectors.
        this.checkOutPaymentMembersInjector =
                CheckOutPayment_MembersInjector.create(getUserServicesProvider, communityAppProvider);
        this.paymentInformationMembersInjector = PaymentInformation_MembersInjector.create(communityAppProvider);
    }

    /**
     * Each inject method writes the provided values into the given object's injected fields and
     * returns nothing; the object must already be constructed.
     */
    @Override
    public void inject(Splash splash) {
        splashMembersInjector.injectMembers(splash);
    }

    @Override
    public void inject(RemoveAds removeAds) {
        removeAdsMembersInjector.injectMembers(removeAds);
    }

    @Override
    public void inject(Login login) {
        loginMembersInjector.injectMembers(login);
    }

    @Override
    public void inject(Settings settings) {
        settingsMembersInjector.injectMembers(settings);
    }

    @Override
    public void inject(Home home) {
        homeMembersInjector.injectMembers(home);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(CustomAdapterSearch customAdapterSearch) {
        customAdapterSearchMembersInjector.injectMembers(customAdapterSearch);
    }

    @Override
    public void inject(CustomAdapterPlaylist customAdapterPlaylist) {
        customAdapterPlaylistMembersInjector.injectMembers(customAdapterPlaylist);
    }

    @Override
    public void inject(SignUp signUp) {
        signUpMembersInjector.injectMembers(signUp);
    }

    /**
     * ForgotPass receives a User along with MyApp and UserServices, and each one is built new for
     * this call.
     */
    @Override
    public void inject(ForgotPass forgotPass) {
        forgotPassMembersInjector.injectMembers(forgotPass);
    }

    /**
     * AboutUs, like Splash and PaymentInformation, is given only a MyApp.
     */
    @Override
    public void inject(AboutUs aboutUs) {
        aboutUsMembersInjector.injectMembers(aboutUs);
    }

    @Override
    public void inject(EditProfile editProfile) {
        editProfileMembersInjector.injectMembers(editProfile);
    }

    @Override
    public void inject(CustomAdapterWordDefinition customAdapterWordDefinition) {
        customAdapterWordDefinitionMembersInjector.injectMembers(customAdapterWordDefinition);
    }

    @Override
    public void inject(CheckOutPayment checkOutPayment) {
        checkOutPaymentMembersInjector.injectMembers(checkOutPayment);
    }

    @Override
    public void inject(PaymentInformation paymentInformation) {
        paymentInformationMembersInjector.injectMembers(paymentInformation);
    }

    /**
     * Holds the optional module; build() works whether or not daggerModule(...) was called first.
     */
    public static final class Builder {
        private DaggerModule daggerModule;

        private Builder() {
        }

        public DIComponants build() {
            // A missing module is replaced by a default DaggerModule, so create() and
            // builder().build() produce the same wiring.
            if (daggerModule == null) {
                this.daggerModule = new DaggerModule();
            }
            return new DaggerDIComponants(this);
        }

        public Builder daggerModule(DaggerModule daggerModule) {
            // A null module is rejected here with a NullPointerException instead of failing later
            // inside a factory.
            this.daggerModule = Preconditions.checkNotNull(daggerModule);
            return this;
        }
    }
}
