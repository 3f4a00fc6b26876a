package yads;

/**
 * Logging switch that CmpIntegrationLogger reads; off unless set.
 */
public final class LoggingSettings {
    public static boolean enabled;

    private LoggingSettings() {
    }
}
