/*
 * Supplies a CustomAdapterSearch with its myApp and userServices fields, taking both values from
 * Provider objects passed to the constructor or to create. The expected path is create, then
 * injectMembers once per adapter. That call guards against null and fills both fields. The static
 * helpers fill a single field each, with no guard.
 */
package com.brarato.Adapter;

import com.brarato.MyApp;
import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomAdapterSearch_MembersInjector implements MembersInjector<CustomAdapterSearch> {
  private final Provider<MyApp> myAppProvider;

  private final Provider<UserServices> userServicesProvider;

  public CustomAdapterSearch_MembersInjector(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {  
    this.myAppProvider = myAppProvider;
    this.userServicesProvider = userServicesProvider;
  }

  public static MembersInjector<CustomAdapterSearch> create(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {  
    return new CustomAdapterSearch_MembersInjector(myAppProvider, userServicesProvider);
  }

  @Override
  public void injectMembers(CustomAdapterSearch instance) {  
    // Checked first, so a null target never triggers any provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter receives whatever get() returns at this moment, not a value cached in this
    // class.
    instance.myApp = myAppProvider.get();
    instance.userServices = userServicesProvider.get();
  }

  public static void injectMyApp(CustomAdapterSearch instance, Provider<MyApp> myAppProvider) {  
    instance.myApp = myAppProvider.get();
  }

  public static void injectUserServices(CustomAdapterSearch instance, Provider<UserServices> userServicesProvider) {  
    instance.userServices = userServicesProvider.get();
  }
}
