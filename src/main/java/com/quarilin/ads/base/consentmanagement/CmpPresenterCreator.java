package com.quarilin.ads.base.consentmanagement;

import com.quarilin.ads.consentmanagement.base.CmpPresenter;

import yads.ho4;

public final class CmpPresenterCreator {
    /**
     * Never throws; failures give null. A missing class is reported as presenter not present. Any
     * other failure, including a null result, is reported as creation failed.
     */
    public final CmpPresenter createCmpPresenter(String str) {
        try {
            CmpPresenter cmpPresenter = (CmpPresenter) ho4.a(str);
            if (cmpPresenter == null) {
                CmpIntegrationLogger.INSTANCE.logPresenterCreationFailed(new IllegalStateException("Couldn't instantiate CMP presenter: " + str));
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
