/*
 * Binds one A instance to three callback interfaces so each callback lands on it. An E goes to
 * target.b, a lone listener goes to target.b after an A0 cast, and a listener with n_2 flags goes
 * to target.a.
 */
package app.callback2;

import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.E;
import com.maticoo.sdk.video.exo.F;
import com.maticoo.sdk.video.exo.util.n_2;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.util.r_2;

public final class ExoListenerAdapter implements q_2, r_2, F {
    public final A target;

    public ExoListenerAdapter(A target) {
        this.target = target;
    }

    @Override
    public void a(E exception) {
        this.target.b(exception);
    }

    @Override
    public void a(Object listener) {
        this.target.b((A0) listener);
    }

    @Override
    public void a(Object listener, n_2 flags) {
        this.target.a((A0) listener, flags);
    }
}
