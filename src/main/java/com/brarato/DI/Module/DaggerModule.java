/*
 * Supplies three unscoped bindings for the component: each provide method returns a new MyApp,
 * User or UserServices every time it is called.
 */
package com.brarato.DI.Module;

import com.brarato.MyApp;
import com.brarato.RequestModel.User;
import com.brarato.ResponseModel.UserServices;

import dagger.Provides;

@dagger.Module
public class DaggerModule {
    @Provides
    MyApp communityApp() {
        return new MyApp();
    }

    @Provides
    User getUser() {
        return new User();
    }

    @Provides
    UserServices getUserServices() {
        return new UserServices();
    }
}
