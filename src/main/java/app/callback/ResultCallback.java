package app.callback;

import app.channel.StringsKt;

public interface ResultCallback {
    /**
     * Called with the event context once a result is available.
     */
    void onResult(StringsKt eventContext);
}
