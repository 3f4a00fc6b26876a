/*
 * Singleton for reporting consent-management presenter failures, used by CmpPresenterCreator. Each
 * method takes the failure case and reads the global LoggingSettings.enabled flag into a local.
 */
package com.quarilin.ads.base.consentmanagement;

import yads.LoggingSettings;

public final class CmpIntegrationLogger {
    private static final String CONSENT_INFO_UPDATE_FAILED = "CMP consent info update failed: %s";
    public static final CmpIntegrationLogger INSTANCE = new CmpIntegrationLogger();
    private static final String PRESENTER_CREATION_FAILED = "Couldn't create CMP presenter: %s";
    private static final String PRESENTER_NOT_PRESENT = "CMP integration failed: presenter adapter is not present";

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private CmpIntegrationLogger() {
    }

    /**
     * Called when instantiation returns null or throws something other than a missing class.
     */
    public final void logPresenterCreationFailed(Throwable throwable) {
        boolean loggingEnabled = LoggingSettings.enabled;
    }

    public final void logPresenterNotPresent() {
        boolean loggingEnabled = LoggingSettings.enabled;
    }

    public final void logConsentInfoUpdateFailed(Throwable throwable) {
        boolean loggingEnabled = LoggingSettings.enabled;
    }
}
