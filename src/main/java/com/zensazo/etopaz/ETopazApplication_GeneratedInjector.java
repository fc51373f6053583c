/*
 * The singleton component implements this contract so it can inject the application instance.
 */
package com.zensazo.etopaz;

public interface ETopazApplication_GeneratedInjector {
    void injectETopazApplication(ETopazApplication eTopazApplication);
}
