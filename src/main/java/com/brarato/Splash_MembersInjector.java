/*
 * Sets the myApp field of a Splash instance from the provider, rejecting null instances, either
 * through injectMembers or through the static injectMyApp.
 */
package com.brarato;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<MyApp> myAppProvider;

  public Splash_MembersInjector(Provider<MyApp> myAppProvider) {
    this.myAppProvider = myAppProvider;
  }

  public static MembersInjector<Splash> create(Provider<MyApp> myAppProvider) {
    return new Splash_MembersInjector(myAppProvider);
  }

  @Override
  public void injectMembers(Splash instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myApp = myAppProvider.get();
  }

  public static void injectMyApp(Splash instance, Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }
}
