package yads;

/**
 * Logging switch that CmpIntegrationLogger reads; off unless set.
 */
public final class a73 {
    public static boolean a;

    private a73() {
    }
}
