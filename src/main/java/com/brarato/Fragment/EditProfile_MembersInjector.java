/*
 * Fills the myApp, user and userServices fields of an EditProfile from three Providers that are
 * stored when the injector is built. The static inject methods each set a single field from a
 * provider passed by the caller, with no null check.
 */
package com.brarato.Fragment;

import com.brarato.MyApp;
import com.brarato.RequestModel.User;
import com.brarato.ResponseModel.UserServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfile_MembersInjector implements MembersInjector<EditProfile> {
  private final Provider<MyApp> myAppProvider;

  private final Provider<User> userProvider;

  private final Provider<UserServices> userServicesProvider;

  public EditProfile_MembersInjector(
      Provider<MyApp> myAppProvider,
      Provider<User> userProvider,
      Provider<UserServices> userServicesProvider) {
    this.myAppProvider = myAppProvider;
    this.userProvider = userProvider;
    this.userServicesProvider = userServicesProvider;
  }

  public static MembersInjector<EditProfile> create(
      Provider<MyApp> myAppProvider,
      Provider<User> userProvider,
      Provider<UserServices> userServicesProvider) {
    return new EditProfile_MembersInjector(myAppProvider, userProvider, userServicesProvider);
  }

  /**
   * A null target is rejected before any provider is asked. After that, each provider's get is
   * called once, in the order myApp, user, userServices. Whether the target receives fresh or
   * shared objects depends on how those providers were built.
   */
  @Override
  public void injectMembers(EditProfile instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myApp = myAppProvider.get();
    instance.user = userProvider.get();
    instance.userServices = userServicesProvider.get();
  }

  public static void injectMyApp(EditProfile instance, Provider<MyApp> myAppProvider) {
    instance.myApp = myAppProvider.get();
  }

  public static void injectUser(EditProfile instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }

  public static void injectUserServices(
      EditProfile instance, Provider<UserServices> userServicesProvider) {
    instance.userServices = userServicesProvider.get();
  }
}
