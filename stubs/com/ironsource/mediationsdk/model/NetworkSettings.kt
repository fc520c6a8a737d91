// Stand-in for ironSource's network settings (com.ironsource.mediationsdk.model): the network's name.
package com.ironsource.mediationsdk.model

class NetworkSettings(val providerName: String)
