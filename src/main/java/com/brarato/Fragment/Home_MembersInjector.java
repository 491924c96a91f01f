/*
 * Sets the myApp and userServices fields of a Home from two Providers. injectMembers assigns both
 * after a null check, while the static inject methods assign one field each for callers that
 * inject fields separately.
 */
package com.brarato.Fragment;

import com.brarato.MyApp;
import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home_MembersInjector implements MembersInjector<Home> {
  private final Provider<MyApp> myAppProvider;
  private final Provider<UserServices> userServicesProvider;

  public Home_MembersInjector(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {
    this.myAppProvider = myAppProvider;
    this.userServicesProvider = userServicesProvider;
  }

  public static MembersInjector<Home> create(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {
    return new Home_MembersInjector(myAppProvider, userServicesProvider);
  }

  @Override
  public void injectMembers(Home instance) {
    // A null target throws before either Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // myApp is assigned before userServices, and each get call happens at injection time.
    instance.myApp = myAppProvider.get();
    instance.userServices = userServicesProvider.get();
  }

  public static void injectMyApp(Home instance, Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }

  public static void injectUserServices(
      Home instance, Provider<UserServices> userServicesProvider) {
    instance.userServices = userServicesProvider.get();
  }
}
