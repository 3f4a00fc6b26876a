// Stand-in for the Prebid SDK's settings and set-up. Initialization succeeds when an account id
// and a host URL are set; no server is contacted. The result is posted on the main looper.
package org.prebid.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.prebid.mobile.api.data.InitializationStatus;

public final class PrebidMobile {
    private static String accountId;
    private static Host host;
    private static boolean initialized;

    private PrebidMobile() {
    }

    public enum LogLevel {
        DEBUG
    }

    public interface SdkInitializationListener {
        void onInitializationComplete(InitializationStatus status);
    }

    /** Whether the last initialization succeeded. */
    public static boolean isSdkInitialized() {
        return initialized;
    }

    /** Sets the account id on the auction server. */
    public static void setPrebidServerAccountId(String id) {
        accountId = id;
    }

    public static void setPrebidServerHost(Host serverHost) {
        host = serverHost;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        initialized = accountId != null && !accountId.isEmpty()
                && host != null && host.hostUrl != null && !host.hostUrl.isEmpty();
        InitializationStatus status = initialized ? InitializationStatus.SUCCEEDED : InitializationStatus.FAILED;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    // The settings below tune logging and the auction, which this stand-in does not hold.

    public static void setLogLevel(LogLevel level) {
    }

    public static void y(boolean value) {
    }

    public static void B(int value) {
    }

    public static void u(int value) {
    }

    public static void v(int value) {
    }
}
