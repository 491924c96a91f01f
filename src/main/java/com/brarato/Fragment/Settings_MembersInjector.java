/*
 * Fills the two injectable fields of a Settings instance, myApp and userServices, from Dagger
 * providers. The providers are held from construction or create(). injectMembers pulls a value
 * from each provider on every call. The static helpers each set one field from a provider passed
 * in.
 */
package com.brarato.Fragment;

import com.brarato.MyApp;
import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Settings_MembersInjector implements MembersInjector<Settings> {
  private final Provider<MyApp> myAppProvider;
  private final Provider<UserServices> userServicesProvider;

  public Settings_MembersInjector(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {
    this.myAppProvider = myAppProvider;
    this.userServicesProvider = userServicesProvider;
  }

  public static MembersInjector<Settings> create(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {
    return new Settings_MembersInjector(myAppProvider, userServicesProvider);
  }

  @Override
  public void injectMembers(Settings instance) {
    // A null target fails fast with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myApp = myAppProvider.get();
    instance.userServices = userServicesProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check on instance.
   */
  public static void injectMyApp(Settings instance, Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }

  public static void injectUserServices(
      Settings instance, Provider<UserServices> userServicesProvider) {
    instance.userServices = userServicesProvider.get();
  }
}
