/*
 * Writes myApp and then userServices into a CustomAdapterWordDefinition, getting each from its own
 * Provider. create and the constructor only store the two providers, and injectMembers does the
 * writes after a null check. The two static helpers each assign one field directly. Since nothing
 * is cached here, every injection calls get() again.
 */
package com.brarato.Adapter;

import com.brarato.MyApp;
import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomAdapterWordDefinition_MembersInjector implements MembersInjector<CustomAdapterWordDefinition> {
  private final Provider<MyApp> myAppProvider;

  private final Provider<UserServices> userServicesProvider;

  public CustomAdapterWordDefinition_MembersInjector(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {  
    this.myAppProvider = myAppProvider;
    this.userServicesProvider = userServicesProvider;
  }

  public static MembersInjector<CustomAdapterWordDefinition> create(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {  
    return new CustomAdapterWordDefinition_MembersInjector(myAppProvider, userServicesProvider);
  }

  @Override
  public void injectMembers(CustomAdapterWordDefinition instance) {  
    // Only injectMembers has this guard, with a fixed message; it runs before either field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myApp = myAppProvider.get();
    instance.userServices = userServicesProvider.get();
  }

  public static void injectMyApp(CustomAdapterWordDefinition instance, Provider<MyApp> myAppProvider) {  
    instance.myApp = myAppProvider.get();
  }

  /**
   * Fills only userServices, leaving myApp as it was, so it suits a caller that sets the fields
   * one at a time.
   */
  public static void injectUserServices(CustomAdapterWordDefinition instance, Provider<UserServices> userServicesProvider) {  
    instance.userServices = userServicesProvider.get();
  }
}
