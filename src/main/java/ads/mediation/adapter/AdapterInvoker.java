/*
 * Adapts one of ten fixed static calls to the single-argument ActionCallback shape. The
 * constructor captures six objects and a selector. Each invoke casts those six to the types the
 * chosen target expects, adds the runtime argument, and returns whatever that target returns. The
 * captured fields are final, so one instance can be invoked repeatedly with different arguments.
 */
package ads.mediation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.yandex.mobile.ads.mediation.applovin.alf;
import com.yandex.mobile.ads.mediation.applovin.alj;
import com.yandex.mobile.ads.mediation.applovin.alr;
import com.yandex.mobile.ads.mediation.applovin.j;

import java.util.List;

import functions.ActionCallback;

import yads.b51;
import yads.dp0;
import yads.dt;
import yads.gg1;
import yads.h51;
import yads.hw0;
import yads.kb1;
import yads.kw0;
import yads.lc1;
import yads.m41;
import yads.mb1;
import yads.my1;
import yads.nk1;
import yads.np0;
import yads.op4;
import yads.ou1;
import yads.p41;
import yads.pg1;
import yads.ph1;
import yads.pz0;
import yads.qy1;
import yads.s41;
import yads.sb1;
import yads.sk1;
import yads.u51;
import yads.us4;
import yads.vh1;
import yads.xo0;
import yads.y91;
import yads.yg1;
import yads.yy0;

// Shared callback holder; the selector picks which target receives the captured values.
public final class AdapterInvoker implements ActionCallback {
    /**
     * Values 0 to 8 select a specific branch in invoke; every other value, negative ones included,
     * falls to the default branch.
     */
    public final int selector;
    /**
     * The six captured values are stored as plain Object. Their required runtime types depend on
     * the selector, and a mismatch only surfaces when invoke casts them, as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * No checks run here, so a wrong type or selector is not detected until invoke. The selector
     * is the last parameter even though it is assigned first.
     */
    public AdapterInvoker(Object first, Object second, Object third,
                          Object fourth, Object fifth, Object sixth, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object argument) {
        // Branches 0, 4, 5 and 6 cast the runtime argument before the call; the rest pass it on as
        // a plain Object, so only those four constrain its type.
        switch (selector) {
            case 0:
                return alf.a((alf) first, (AppLovinAdSize) second, (Context) third,
                        (MediatedBannerAdapter.MediatedBannerAdapterListener) fourth,
                        (alj) fifth,
                        (alr) sixth, (j) argument);
            case 1:
                return h51.a((u51) first, (h51) second,
                        (dt) third, (b51) fourth,
                        (qy1) fifth,
                        (ou1) sixth, argument);
            case 2:
                return hw0.a((hw0) first, (View) second,
                        (dt) third, (Drawable) fourth, (List) fifth, (List) sixth, argument);
            case 3:
                return np0.a((np0) first, (View) second, (my1) third,
                        (qy1) fourth, (my1) fifth, (kw0) sixth, argument);
            case 4:
                // The argument is unboxed to a primitive boolean, so it must be a Boolean; a null
                // argument throws NullPointerException before op4.a is reached.
                return op4.a((op4) first, (xo0) second, (qy1) third,
                        (View) fourth,
                        (dp0) fifth, (pg1) sixth, (boolean) argument);
            case 5:
                return p41.a((p41) first, (s41) second,
                        (xo0) third, (qy1) fourth, (m41) fifth,
                        (ou1) sixth, (Uri) argument);
            // The first captured value is cast to vh1 while the call goes to ph1.a, so its type
            // differs from the class supplying the method, as in branch 1 with u51 and h51.
            case 6:
                return ph1.a((vh1) first, (my1) second, (my1) third,
                        (us4) fourth, (qy1) fifth, (DisplayMetrics) sixth, (yg1) argument);
            case 7:
                return pz0.a((pz0) first, (View) second,
                        (yy0) third, (kw0) fourth,
                        (qy1) fifth, (qy1) sixth, argument);
            case 8:
                return sb1.a((sb1) first, (lc1) second,
                        (kb1) third, (qy1) fourth,
                        (SparseArray) fifth,
                        (mb1) sixth, argument);
            // Also reached for any selector outside 0 to 8, so an out-of-range selector calls
            // sk1.a instead of raising an error.
            default:
                return sk1.a((sk1) first, (y91) second,
                        (gg1) third, (qy1) fourth,
                        (DisplayMetrics) fifth, (nk1) sixth, argument);
        }
    }
}
