/*
 * Assigns a PaymentInformation's myApp field from a Provider, either through injectMembers, which
 * first rejects a null target with NullPointerException, or through the static injectMyApp.
 */
package com.brarato;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentInformation_MembersInjector implements MembersInjector<PaymentInformation> {
  private final Provider<MyApp> myAppProvider;

  public PaymentInformation_MembersInjector(Provider<MyApp> myAppProvider) {
    this.myAppProvider = myAppProvider;
  }

  public static MembersInjector<PaymentInformation> create(Provider<MyApp> myAppProvider) {
    return new PaymentInformation_MembersInjector(myAppProvider);
  }

  @Override
  public void injectMembers(PaymentInformation instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myApp = myAppProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance fails on the assignment.
   */
  public static void injectMyApp(PaymentInformation instance, Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }
}
