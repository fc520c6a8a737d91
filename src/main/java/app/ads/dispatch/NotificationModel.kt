package app.ads.dispatch

/** The texts of the foreground notification; a blank title shows the app name. */
class NotificationModel(val title: String, val contentText: String?, val stopText: String?)

/** The name the service coroutines give [NotificationModel]. */
typealias ExtendedNotificationParams = NotificationModel
