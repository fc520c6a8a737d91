// Stand-in for the Flutter Crashlytics plugin's FirebaseCrashlyticsTestCrash.
package io.flutter.plugins.firebase.crashlytics

class FirebaseCrashlyticsTestCrash : RuntimeException("This is a test crash caused by calling .crash() in Dart.")
