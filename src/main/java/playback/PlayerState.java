/*
 * Holds a video sink's mutable state, built from a handler factory and a video graph, with its
 * frame control and pending-offset queue created alongside it.
 */
package playback;

import android.os.Handler;
import android.util.Pair;
import java.util.Collections;
import java.util.List;

/** A video sink's state: 0 created, 1 initialized; the handler and surface are unset until given. */
public final class PlayerState {
    public final HandlerFactory handlerFactory;
    public final VideoGraph videoGraph;
    public int state;
    public final FrameControl frameControl = new FrameControl();
    public final TimedQueue pendingOffsets = new TimedQueue();
    public long bufferOffset;
    public long lastRenderedTime;
    public Handler handler;
    public Pair<?, ?> surfaceInfo;
    public List<Object> effects = Collections.emptyList();
    /**
     * Each ResetTask run adds one here.
     */
    public int resets;

    public PlayerState(HandlerFactory handlerFactory, VideoGraph videoGraph) {
        this.handlerFactory = handlerFactory;
        this.videoGraph = videoGraph;
    }
}
