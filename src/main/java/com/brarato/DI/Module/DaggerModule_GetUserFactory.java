package com.brarato.DI.Module;

import com.brarato.RequestModel.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Presents DaggerModule.getUser() as a Provider<User>, which only the ForgotPass and EditProfile
 * injectors receive. Each get() asks the module for a new User.
 */
public final class DaggerModule_GetUserFactory implements Factory<User> {
    private final DaggerModule module;

    public DaggerModule_GetUserFactory(DaggerModule module) {
        this.module = module;
    }

    @Override
    public User get() {
        // A null User from the module throws a NullPointerException here rather than being
        // injected.
        return Preconditions.checkNotNull(
                module.getUser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<User> create(DaggerModule module) {
        return new DaggerModule_GetUserFactory(module);
    }

    /**
     * Bypasses the non-null check that get() performs.
     */
    public static User proxyGetUser(DaggerModule instance) {
        return instance.getUser();
    }
}
