/*
 * Service-level component, built from the singleton component's service builder, that can inject
 * the Firebase notification service.
 */
package com.zensazo.etopaz;

import com.zensazo.etopaz.presentation.util.messaging.FirebaseNotificationService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ETopazApplication_HiltComponents$ServiceC implements FirebaseNotificationService_GeneratedInjector, ServiceComponent, GeneratedComponent {
}
