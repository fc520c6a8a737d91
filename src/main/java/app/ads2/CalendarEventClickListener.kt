/*
 * Handles a dialog button click in one of two modes, fixed by which constructor built the object.
 * Mode 0 opens a calendar event editor prefilled with the stored text and optional times, and
 * hands the intent to the handler's c.a. Mode 1 launches a bs1 coroutine in the owner's scope d,
 * passing the stored text, request and activity.
 */
package app.ads2

import ads_mobile_sdk.bs1
import ads_mobile_sdk.cs1
import ads_mobile_sdk.cy0
import ads_mobile_sdk.fq1
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import kotlinx.coroutines.launch

class CalendarEventClickListener : android.content.DialogInterface.OnClickListener {
    /**
     * 1 from the first constructor, 0 from the second; onClick casts primary, secondary and extra
     * according to this value.
     */
    val mode: Int
    val title: String
    val location: String
    val description: String
    /**
     * Mode 0 stores the begin time, end time and fq1 handler here; mode 1 stores the cs1 owner,
     * the Activity and the cy0 request.
     */
    val primary: Any?
    val secondary: Any?
    val extra: Any?

    constructor(
        primary: cs1,
        title: String,
        location: String,
        description: String,
        secondary: Activity,
        extra: cy0
    ) {
        this.mode = 1
        this.title = title
        this.location = location
        this.description = description
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    constructor(
        title: String,
        location: String,
        description: String,
        primary: Long?,
        secondary: Long?,
        extra: fq1
    ) {
        this.mode = 0
        this.title = title
        this.location = location
        this.description = description
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * The dialog and the button index are ignored; only mode decides what happens.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when (mode) {
            0 -> {
                val beginTime = primary as Long?
                val endTime = secondary as Long?
                val handler = extra as fq1
                // The edit action on the events content URI carries the title, location and
                // description as extras.
                val intent = Intent("android.intent.action.EDIT")
                    .setData(CalendarContract.Events.CONTENT_URI)
                intent.putExtra("title", title)
                intent.putExtra("eventLocation", location)
                intent.putExtra("description", description)
                // A null begin or end time leaves that extra out entirely rather than sending a
                // placeholder.
                if (beginTime != null) {
                    intent.putExtra("beginTime", beginTime.toLong())
                }
                if (endTime != null) {
                    intent.putExtra("endTime", endTime.toLong())
                }
                intent.setFlags(268435456)
                handler.c.a(intent)
            }

            else -> {
                // No intent is built on this path; the coroutine gets the same text fields plus
                // the request and activity.
                val owner = primary as cs1
                val activity = secondary as Activity
                val adRequest = extra as cy0
                owner.d.launch(
                    block = bs1(
                        owner,
                        title,
                        adRequest,
                        location,
                        description,
                        activity,
                        null
                    )
                )
            }
        }
    }
}
