/*
 * Fills the userServices and myApp fields of a CheckOutPayment, taking each value from its own
 * Provider at the moment of injection. injectMembers sets both fields in one call, while the
 * static inject methods set one field each.
 */
package com.brarato;

import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOutPayment_MembersInjector implements MembersInjector<CheckOutPayment> {
  private final Provider<UserServices> userServicesProvider;
  private final Provider<MyApp> myAppProvider;

  public CheckOutPayment_MembersInjector(
      Provider<UserServices> userServicesProvider, Provider<MyApp> myAppProvider) {
    this.userServicesProvider = userServicesProvider;
    this.myAppProvider = myAppProvider;
  }

  public static MembersInjector<CheckOutPayment> create(
      Provider<UserServices> userServicesProvider, Provider<MyApp> myAppProvider) {
    return new CheckOutPayment_MembersInjector(userServicesProvider, myAppProvider);
  }

  @Override
  public void injectMembers(CheckOutPayment instance) {
    // Rejects a null target before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userServices = userServicesProvider.get();
    instance.myApp = myAppProvider.get();
  }

  /**
   * Calls get on the Provider each time, so each injection takes whatever instance that Provider
   * returns then.
   */
  public static void injectUserServices(
      CheckOutPayment instance, Provider<UserServices> userServicesProvider) {
    instance.userServices = userServicesProvider.get();
  }

  public static void injectMyApp(CheckOutPayment instance, Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }
}
