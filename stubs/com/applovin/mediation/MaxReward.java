// Stand-in for AppLovin MAX's reward, granted when a rewarded ad has been watched.
package com.applovin.mediation;

public final class MaxReward {
}
