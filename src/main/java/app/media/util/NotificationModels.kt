package app.media.util

import app.ads.dispatch.NotificationModel
import net.talnetia.app.service.models.NotificationParams

object NotificationModels {
    /** The notification's texts as the client gave them. */
    fun fromParams(params: NotificationParams) = NotificationModel(params.title, params.contentText, params.stopText)
}
