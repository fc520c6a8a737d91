// Stand-in for Vungle's ad view.
package com.vungle.ads.internal.ui.view

class AdView
