package com.brarato.DI.Module;

import com.brarato.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Presents DaggerModule.communityApp() as a Provider<MyApp> for the component's injectors; the
 * module is kept, and the method runs again on each get().
 */
public final class DaggerModule_CommunityAppFactory implements Factory<MyApp> {
    private final DaggerModule module;

    public DaggerModule_CommunityAppFactory(DaggerModule module) {
        this.module = module;
    }

    @Override
    public MyApp get() {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.communityApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyApp> create(DaggerModule module) {
        return new DaggerModule_CommunityAppFactory(module);
    }

    /**
     * Calls the module directly, without the null check that get() makes.
     */
    public static MyApp proxyCommunityApp(DaggerModule instance) {
        return instance.communityApp();
    }
}
