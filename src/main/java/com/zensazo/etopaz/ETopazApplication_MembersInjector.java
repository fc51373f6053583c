/*
 * Injects the data store manager into the application object by assigning its field directly.
 */
package com.zensazo.etopaz;

import com.zensazo.etopaz.common.util.utility.DataStoreManager;

import javax.inject.Provider;

public final class ETopazApplication_MembersInjector {
    /**
     * Provider passed in through the constructor.
     */
    public final Provider<DataStoreManager> dataStoreManagerProvider;

    public ETopazApplication_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
        this.dataStoreManagerProvider = dataStoreManagerProvider;
    }

    /**
     * Writes the field directly, so that field cannot be private, and a null argument is stored as
     * given.
     */
    public static void injectDataStoreManager(ETopazApplication instance, DataStoreManager dataStoreManager) {
        instance.dataStoreManager = dataStoreManager;
    }
}
