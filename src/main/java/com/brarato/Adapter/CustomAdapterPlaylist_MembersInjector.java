/*
 * Fills the myApp and userServices fields of a CustomAdapterPlaylist from two Provider objects
 * held since construction. injectMembers rejects a null target, then sets both fields in order.
 * The static helpers set one field each and have no null guard of their own. Each call asks its
 * provider afresh, so whether adapters share one object depends on that provider.
 */
package com.brarato.Adapter;

import com.brarato.MyApp;
import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomAdapterPlaylist_MembersInjector implements MembersInjector<CustomAdapterPlaylist> {
  private final Provider<MyApp> myAppProvider;

  private final Provider<UserServices> userServicesProvider;

  public CustomAdapterPlaylist_MembersInjector(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {  
    this.myAppProvider = myAppProvider;
    this.userServicesProvider = userServicesProvider;
  }

  public static MembersInjector<CustomAdapterPlaylist> create(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {  
    return new CustomAdapterPlaylist_MembersInjector(myAppProvider, userServicesProvider);
  }

  @Override
  public void injectMembers(CustomAdapterPlaylist instance) {  
    // A null target fails with this message before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myApp = myAppProvider.get();
    instance.userServices = userServicesProvider.get();
  }

  /**
   * Lets a caller fill one field alone; a null instance still ends in a NullPointerException at
   * the field write.
   */
  public static void injectMyApp(CustomAdapterPlaylist instance, Provider<MyApp> myAppProvider) {  
    instance.myApp = myAppProvider.get();
  }

  public static void injectUserServices(CustomAdapterPlaylist instance, Provider<UserServices> userServicesProvider) {  
    instance.userServices = userServicesProvider.get();
  }
}
