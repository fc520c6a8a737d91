// Stand-in for the AppLovin SDK's AppLovinAd and AppLovinAdLoadListener.
package com.applovin.sdk

interface AppLovinAd

interface AppLovinAdLoadListener
