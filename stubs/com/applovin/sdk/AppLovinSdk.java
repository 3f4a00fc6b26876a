// Stand-in for the AppLovin SDK: its configuration gives the country of the context's locale.
package com.applovin.sdk;

import android.content.Context;

/**
 * Country comes from the locale here, whereas AppLovin's comes from its servers.
 */
public final class AppLovinSdk {
    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk(context);
    }

    public Configuration getConfiguration() {
        return new Configuration(context.getResources().getConfiguration().getLocales().get(0).getCountry());
    }

    public static final class Configuration {
        private final String countryCode;

        Configuration(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }
}
