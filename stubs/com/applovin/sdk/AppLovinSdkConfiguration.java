// Stand-in for the AppLovin SDK / MAX mediation (com.applovin.sdk, com.applovin.mediation): no network, no real ads.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
