// Stand-in for androidx.browser's CustomTabsSession (androidx.browser is not served here).
package androidx.browser.customtabs

open class CustomTabsSession
