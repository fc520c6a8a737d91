/*
 * Robolectric tests for several app.ads2 classes. They cover ConsentJsonBuilder output from
 * defaults and from a stored value, and CrashReportHandler still forwarding a crash when reporting
 * fails. They also cover CalendarEventClickListener's calendar intent, ActionClickListener kind 16
 * toggling password masking, and SuspendWorker kind 2 logging the Kotlin version.
 */
package app.ads2

import ads_mobile_sdk.ah3
import ads_mobile_sdk.c00
import ads_mobile_sdk.fq1
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class Ads2Test {
    @Test
    fun consentJsonDefaultsAndEntry() {
        // This FlagSource returns the default argument for every key, so the builder emits its
        // built-in values.
        val defaults = ConsentJsonBuilder(FlagSource { default, _, _ -> default })
        assertEquals(
            "[{\"consent_key\":\"gad_has_consent_for_cookies\",\"consent_value_match\":\"0\",\"consent_value_type\":1}," +
                "{\"consent_key\":\"IABTCF_gdprApplies\",\"consent_value_match\":\"1\",\"consent_value_type\":1}]",
            defaults.buildConsentCheckMap(),
        )
        // The default SP consent JSON parses as an array of 18 entries.
        assertEquals(18, com.google.gson.JsonParser.parseString(defaults.buildSpConsentJson()).asJsonArray.size())
        // One entry puts the same key under both bk and sk, with the type's numeric code.
        assertEquals("{\"bk\":\"gad_rdp\",\"sk\":\"gad_rdp\",\"type\":${c00.NUMBER.a}}", ConsentJsonBuilder.buildConsentEntry("gad_rdp", c00.NUMBER).toString())
        val stored = ConsentJsonBuilder(FlagSource { _, key, _ -> "stored $key" })
        // The source answers "stored " plus the key, so this result shows buildSpConsentJson reads
        // key gads:sp:json_string and returns the stored value unchanged.
        assertEquals("stored gads:sp:json_string", stored.buildSpConsentJson())
    }

    @Test
    fun crashReporterFailureStillReachesDefaultHandler() {
        val seen = mutableListOf<Throwable>()
        val crash = IllegalStateException("crash")
        val reporter = object : ah3() {
            // The reporter throws, so the test can see whether the crash still reaches the default
            // handler.
            override fun a(error: Throwable) = throw RuntimeException("report failed")
        }
        CrashReportHandler(reporter, { _, e -> seen.add(e) }).uncaughtException(Thread.currentThread(), crash)
        // The default handler receives the original crash, not the reporter's error.
        assertEquals(listOf(crash), seen)
    }

    @Test
    fun calendarIntentLeavesOutMissingTimes() {
        val sink = fq1()
        // The begin time is 1000 and the end time is null; the intent goes to the recording sink.
        CalendarEventClickListener("Launch", "Hall", "Talk", 1000L, null, sink)
            .onClick(object : DialogInterface {
                override fun cancel() {}

                override fun dismiss() {}
            }, 0)
        val intent = sink.c.intents.single()
        assertEquals(Intent.ACTION_EDIT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        assertEquals("Hall", intent.getStringExtra("eventLocation"))
        assertEquals(1000L, intent.getLongExtra("beginTime", 0))
        // A null end time leaves the endTime extra out altogether.
        assertFalse(intent.hasExtra("endTime"))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun passwordToggleKeepsTheCursor() {
        val field = android.widget.EditText(org.robolectric.RuntimeEnvironment.getApplication())
        field.setText("secret")
        field.setSelection(3)
        val icon = i4.w_2(field)
        val click = ActionClickListener(icon, 16)
        // The first click masks the text, and the second removes the transformation again. The
        // cursor stays at offset 3, and the icon is refreshed on each click.
        click.onClick(field)
        assertTrue(field.transformationMethod is android.text.method.PasswordTransformationMethod)
        click.onClick(field)
        assertEquals(null, field.transformationMethod)
        assertEquals(3, field.selectionEnd)
        assertEquals(2, icon.refreshes)
    }

    @Test
    fun suspendWorkerLogsKotlinVersion() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        launch(block = SuspendWorker(2, null, 4) as suspend CoroutineScope.() -> Unit).join()
        // Exactly one line is logged under this tag, at INFO level.
        val line = ShadowLog.getLogsForTag("BidMachine").single()
        assertEquals(Log.INFO, line.type)
        assertEquals("Kotlin runtime version is ${KotlinVersion.CURRENT}", line.msg)
    }
}
