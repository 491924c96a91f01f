/*
 * Sets the myApp field of an AboutUs fragment from a Provider that is stored at construction or
 * passed in. injectMembers throws NullPointerException for a null fragment. The static injectMyApp
 * sets the field without that check.
 */
package com.brarato.Fragment;

import com.brarato.MyApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUs_MembersInjector implements MembersInjector<AboutUs> {
  private final Provider<MyApp> myAppProvider;

  public AboutUs_MembersInjector(Provider<MyApp> myAppProvider) {
    this.myAppProvider = myAppProvider;
  }

  public static MembersInjector<AboutUs> create(Provider<MyApp> myAppProvider) {
    return new AboutUs_MembersInjector(myAppProvider);
  }

  @Override
  public void injectMembers(AboutUs instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myApp = myAppProvider.get();
  }

  public static void injectMyApp(AboutUs instance, Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }
}
