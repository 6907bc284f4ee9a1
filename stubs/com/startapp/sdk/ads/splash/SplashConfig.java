// Stand-in for StartApp's splash settings; the stand-in shows no splash, so they are not kept.
package com.startapp.sdk.ads.splash;

public class SplashConfig {
    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setLogo(int logoResource) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }

    public enum Theme {
        SKY
    }
}
