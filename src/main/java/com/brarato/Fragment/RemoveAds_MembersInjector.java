/*
 * Supplies the myApp and userServices fields of a RemoveAds from two Providers. injectMembers
 * fills both in one call after rejecting a null target, and the static inject methods each fill
 * one field and can be used on their own.
 */
package com.brarato.Fragment;

import com.brarato.MyApp;
import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveAds_MembersInjector implements MembersInjector<RemoveAds> {
  private final Provider<MyApp> myAppProvider;
  private final Provider<UserServices> userServicesProvider;

  public RemoveAds_MembersInjector(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {
    this.myAppProvider = myAppProvider;
    this.userServicesProvider = userServicesProvider;
  }

  public static MembersInjector<RemoveAds> create(
      Provider<MyApp> myAppProvider, Provider<UserServices> userServicesProvider) {
    return new RemoveAds_MembersInjector(myAppProvider, userServicesProvider);
  }

  @Override
  public void injectMembers(RemoveAds instance) {
    // The null check runs before any Provider is asked for a value, so a null target leaves the
    // Providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myApp = myAppProvider.get();
    instance.userServices = userServicesProvider.get();
  }

  /**
   * Each call takes a fresh get from the Provider rather than a stored value.
   */
  public static void injectMyApp(RemoveAds instance, Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }

  public static void injectUserServices(
      RemoveAds instance, Provider<UserServices> userServicesProvider) {
    instance.userServices = userServicesProvider.get();
  }
}
