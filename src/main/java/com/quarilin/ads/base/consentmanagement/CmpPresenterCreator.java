/*
 * Builds a consent-management presenter from a class name and returns null instead of throwing
 * when that fails.
 */
package com.quarilin.ads.base.consentmanagement;

import com.quarilin.ads.consentmanagement.base.CmpPresenter;

import yads.ClassInstantiator;

public final class CmpPresenterCreator {
    /**
     * A missing class (ClassNotFoundException or NoClassDefFoundError) is logged as "not present".
     * Any other throwable is logged with its cause. A null instance is logged, then returned.
     */
    public final CmpPresenter createCmpPresenter(String className) {
        try {
            CmpPresenter cmpPresenter = (CmpPresenter) ClassInstantiator.newInstance(className);
            if (cmpPresenter == null) {
                CmpIntegrationLogger.INSTANCE.logPresenterCreationFailed(new IllegalStateException("Couldn't instantiate CMP presenter: " + className));
            }
            return cmpPresenter;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            CmpIntegrationLogger.INSTANCE.logPresenterNotPresent();
            return null;
        } catch (Throwable e) {
            CmpIntegrationLogger.INSTANCE.logPresenterCreationFailed(e);
            return null;
        }
    }
}
