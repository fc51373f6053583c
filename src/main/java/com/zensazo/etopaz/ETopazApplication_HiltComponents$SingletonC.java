/*
 * Root, application-wide component: it injects the application object and supplies builders for
 * activity-retained and service components, starting the chain that leads down to activity and
 * view model graphs.
 */
package com.zensazo.etopaz;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

public abstract class ETopazApplication_HiltComponents$SingletonC implements ETopazApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Raw set that Hilt reads to decide whether its fragment getContext fix is disabled.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();
}
