/*
 * Static wrappers around Android platform calls that cover unit conversion, MediaPlayer
 * construction, activity transition overrides, and header and upload-body setup on a
 * UrlRequest.Builder.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.http.UrlRequest;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.concurrent.Executor;

import sg.bigo.ads.z0.h;

public abstract class PlatformHelper {
    /**
     * The header names are fixed here. The length and type helpers take only the value from the
     * caller, while the encoding helper always sends gzip.
     */
    private static final String CONTENT_LENGTH_HEADER_NAME = "Content-Length";
    private static final String CONTENT_TYPE_HEADER_NAME = "Content-Type";
    private static final String CONTENT_ENCODING_HEADER_NAME = "Content-Encoding";

    /**
     * Scales by the metrics' density factor, so 10 dp at density 2.0 gives 20.0 px; the float
     * result is not rounded.
     */
    public static float dipToPx(float value, DisplayMetrics displayMetrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics);
    }

    public static MediaPlayer createMediaPlayer(Context context) {
        return new MediaPlayer(context);
    }

    public static void disableActivityAnimation(Activity activity) {
        // Zero enter and exit animation resources plus a zero background colour mean the opening
        // transition plays no animation.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0, 0);
    }

    public static void addContentEncodingHeader(UrlRequest.Builder builder) {
        builder.addHeader(CONTENT_ENCODING_HEADER_NAME, "gzip");
    }

    public static void addContentTypeHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader(CONTENT_TYPE_HEADER_NAME, str);
    }

    /**
     * The builder invokes the data provider's callbacks on the given executor.
     */
    public static void setUploadDataProvider(UrlRequest.Builder builder, h dataProvider, Executor executor) {
        builder.setUploadDataProvider(dataProvider, executor);
    }

    public static void enableActivityAnimation(Activity activity) {
        // Passes the same zero animations as disableActivityAnimation, but for the closing
        // transition, so leaving the activity also plays none.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0, 0);
    }

    public static void addContentLengthHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader(CONTENT_LENGTH_HEADER_NAME, str);
    }
}
