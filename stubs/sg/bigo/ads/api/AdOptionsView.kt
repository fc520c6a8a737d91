// Stand-in for Bigo Ads' AdChoices view (no member called).
package sg.bigo.ads.api

class AdOptionsView
