/*
 * A stateless `Runnable` whose only field, `kind`, picks a single action to run. Most kinds call
 * one static method, kinds 10 and 11 resume or pause the current session and ignore any failure,
 * and a few kinds log or throw instead.
 */
package androidx.camera.core.processing;

import android.util.Log;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import com.applovin.impl.t7_2;
import com.chartboost.sdk.Chartboost;
import com.inmobi.media.K3;
import com.inmobi.media.Pl;
import com.inmobi.media.Q5;
import com.inmobi.media.Ul;
import com.inmobi.media.wi_2;
import com.inmobi.sdk.InMobiSdk;
import com.my.target.common.MyTargetManager;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyPluginAPI;
import com.vungle.ads.internal.AnalyticsClient;

import io.appmetrica.analytics.impl.t0_2;
import io.bidmachine.AdRequest;
import io.bidmachine.SessionManager;
import io.flutter.plugins.firebase.crashlytics.FirebaseCrashlyticsTestCrash;

import org.apache.tika.parser.AbstractExternalProcessParser;
import org.apache.tika.utils.ProcessUtils;

public final class h implements Runnable {
    /**
     * Read only by `run`; kinds 0 through 27 are listed there, and every other value goes to the
     * final branch.
     */
    public final int kind;

    public h(int kind) {
        this.kind = kind;
    }

    private final void noOp() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultSurfaceProcessor.j();
                return;
            case 1:
                DualSurfaceProcessor.b();
                return;
            case 2:
                t7_2.c();
                return;
            case 3:
                MyTargetManager.e();
                return;
            case 4:
                // Kind 4 leaves the switch, so `run` returns without doing anything.
                break;
            case 5:
                Chartboost.b();
                return;
            case 6:
                AnalyticsClient.a();
                return;
            case 7:
                t0_2.e();
                return;
            case 8:
                AdRequest.j();
                return;
            case 9:
                AdRequest.e();
                return;
            case 10:
                // Catching `Throwable` makes any failure from obtaining the session or changing
                // its state silent.
                try {
                    SessionManager.get().resume();
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 11:
                try {
                    SessionManager.get().pause();
                    return;
                } catch (Throwable unused2) {
                    return;
                }
            case 12:
                K3.a();
                return;
            case 13:
                Pl.b();
                return;
            case 14:
                Q5.A();
                return;
            case 15:
                Q5.w();
                return;
            case 16:
                Q5.G();
                return;
            case 17:
                Q5.y();
                return;
            case 18:
                Q5.E();
                return;
            case 19:
                Q5.C();
                return;
            case 20:
                Ul.d();
                return;
            case 21:
                wi_2.b();
                return;
            case 22:
                InMobiSdk.b();
                return;
            case 23:
                // The exception propagates to whatever thread or executor runs this task.
                throw new FirebaseCrashlyticsTestCrash();
            case 24:
                TapjoyLog.a();
                return;
            case 25:
                TapjoyPluginAPI.a();
                return;
            case 26:
                // Kind 26 only writes an info log entry.
                Log.i("PayDirect", "proxy override cleared");
                return;
            case 27:
                throw new UnsupportedOperationException("Tika keeps AbstractExternalProcessParser's process map private");
            // Reached by kind 28 and by any unlisted value, including negative ones.
            default:
                throw new UnsupportedOperationException("Tika keeps ProcessUtils' process map private");
        }
    }
}
