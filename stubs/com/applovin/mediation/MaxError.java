// Stand-in for AppLovin MAX's error, handed to a listener when a load or a display fails.
package com.applovin.mediation;

public final class MaxError {
}
