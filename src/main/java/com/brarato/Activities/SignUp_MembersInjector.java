/*
 * Fills the myApp and userServices fields of a SignUp from two Dagger Providers. injectMembers
 * sets both fields, while the static helpers each set one field from a provider passed in by the
 * caller.
 */
package com.brarato.Activities;

import com.brarato.MyApp;
import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUp_MembersInjector implements MembersInjector<SignUp> {
  private final Provider<MyApp> myAppProvider;

  private final Provider<UserServices> userServicesProvider;

  public SignUp_MembersInjector(
      final Provider<MyApp> myAppProvider, final Provider<UserServices> userServicesProvider) {
    this.myAppProvider = myAppProvider;
    this.userServicesProvider = userServicesProvider;
  }

  public static MembersInjector<SignUp> create(
      final Provider<MyApp> myAppProvider, final Provider<UserServices> userServicesProvider) {
    return new SignUp_MembersInjector(myAppProvider, userServicesProvider);
  }

  @Override
  public void injectMembers(final SignUp instance) {
    // A null target is rejected up front with a descriptive message, so neither provider is called
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() anew, so the provider's scope decides whether instances are
    // shared.
    instance.myApp = myAppProvider.get();
    instance.userServices = userServicesProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no explicit null check on instance.
   */
  public static void injectMyApp(final SignUp instance, final Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }

  public static void injectUserServices(
      final SignUp instance, final Provider<UserServices> userServicesProvider) {
    instance.userServices = userServicesProvider.get();
  }
}
