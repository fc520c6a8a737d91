// Stand-in for Tapjoy's offerwall-discover and set-user-id listeners.
package com.tapjoy

interface TJOfferwallDiscoverRequestListener

interface TJSetUserIDListener
