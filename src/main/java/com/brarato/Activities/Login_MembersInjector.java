/*
 * Fills a Login instance's myApp and userServices fields from two providers. Each injectMembers
 * call asks each provider for a value, so the providers decide whether instances are shared. The
 * static inject methods set one field each.
 */
package com.brarato.Activities;

import com.brarato.MyApp;
import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Login_MembersInjector implements MembersInjector<Login> {
  private final Provider<MyApp> myAppProvider;

  private final Provider<UserServices> userServicesProvider;

  public Login_MembersInjector(Provider<MyApp> myAppProvider,
      Provider<UserServices> userServicesProvider) {
    this.myAppProvider = myAppProvider;
    this.userServicesProvider = userServicesProvider;
  }

  public static MembersInjector<Login> create(Provider<MyApp> myAppProvider,
      Provider<UserServices> userServicesProvider) {
    return new Login_MembersInjector(myAppProvider, userServicesProvider);
  }

  @Override
  public void injectMembers(Login instance) {
    // A null instance is rejected before either field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myApp = myAppProvider.get();
    instance.userServices = userServicesProvider.get();
  }

  public static void injectMyApp(Login instance, Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }

  public static void injectUserServices(Login instance, Provider<UserServices> userServicesProvider) {
    instance.userServices = userServicesProvider.get();
  }
}
