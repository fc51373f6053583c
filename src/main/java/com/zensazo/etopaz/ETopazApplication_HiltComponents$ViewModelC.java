/*
 * Per-view-model component whose two maps let Hilt's view model factory find a provider for a
 * requested class.
 */
package com.zensazo.etopaz;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

public abstract class ETopazApplication_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Holds factories for view models that need arguments at creation time.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    /**
     * Holds plain providers for view models built without extra arguments.
     */
    @Override
    public abstract Map getHiltViewModelMap();
}
