package com.brarato.DI.Module;

import com.brarato.ResponseModel.UserServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Presents DaggerModule.getUserServices() as a Provider<UserServices> for most of the component's
 * injectors. Every get() call runs the module method again, so callers never share an instance.
 */
public final class DaggerModule_GetUserServicesFactory implements Factory<UserServices> {
    private final DaggerModule module;

    public DaggerModule_GetUserServicesFactory(DaggerModule module) {
        this.module = module;
    }

    @Override
    public UserServices get() {
        // If the module returns null, this throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.getUserServices(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserServices> create(DaggerModule module) {
        return new DaggerModule_GetUserServicesFactory(module);
    }

    /**
     * Returns whatever the module gives, null included, since it skips the check in get().
     */
    public static UserServices proxyGetUserServices(DaggerModule instance) {
        return instance.getUserServices();
    }
}
