/*
 * Fills MainActivity's myApp and userServices fields from Dagger Provider objects. A caller builds
 * the injector with both providers, through create or the constructor, then passes each activity
 * to injectMembers. Each injection calls get on the providers again. The static methods set one
 * field each from a provider the caller gives.
 */
package com.brarato.Activities;

import com.brarato.MyApp;
import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MyApp> myAppProvider;
  private final Provider<UserServices> userServicesProvider;

  public MainActivity_MembersInjector(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {
    this.myAppProvider = myAppProvider;
    this.userServicesProvider = userServicesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {
    return new MainActivity_MembersInjector(myAppProvider, userServicesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target throws NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myApp = myAppProvider.get();
    instance.userServices = userServicesProvider.get();
  }

  /**
   * Unlike injectMembers, neither static setter checks instance for null.
   */
  public static void injectMyApp(MainActivity instance, Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }

  public static void injectUserServices(
      MainActivity instance, Provider<UserServices> userServicesProvider) {
    instance.userServices = userServicesProvider.get();
  }
}
