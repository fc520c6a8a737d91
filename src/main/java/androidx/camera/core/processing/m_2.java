/*
 * A `Runnable` with two captured ints and one holder object, whose constructor fixes `kind`. Kind
 * 0 applies `updateTransformation` to a `SurfaceEdge` with both ints in order, while kind 1 passes
 * only `secondInt` to a rear-display presentation session consumer.
 */
package androidx.camera.core.processing;

import androidx.window.area.WindowAreaControllerImpl;

public final class m_2 implements Runnable {
    public final int kind;
    public final int firstInt;
    public final int secondInt;
    public final Object holder;

    public m_2(SurfaceEdge surfaceEdge, int firstInt, int secondInt) {
        this.kind = 0;
        this.holder = surfaceEdge;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SurfaceEdge) this.holder).updateTransformation(this.firstInt, this.secondInt);
                return;
            default: {
                // Only `secondInt` is passed to the consumer here.
                WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer consumer = (WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer) this.holder;
                consumer.accept(this.secondInt);
                return;
            }
        }
    }

    /**
     * This constructor takes the ints first and the consumer last, unlike the `SurfaceEdge`
     * constructor, and sets `kind` to 1.
     */
    public m_2(int firstInt, int secondInt, WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer consumer) {
        this.kind = 1;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.holder = consumer;
    }
}
