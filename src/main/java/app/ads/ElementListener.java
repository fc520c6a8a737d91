/*
 * Callbacks through which an element reports lifecycle changes, progress, clicks and events;
 * AudioStateCallback forwards its start and dismissal here.
 */
package app.ads;

import app.util2.ClickData;
import app.model.ElementEventData;
import app.model.ProgressInfo;

public interface ElementListener {
    void onClick(ClickData click);

    void onEvent(ElementEventData event);

    void onFinish();

    void onPause();

    void onProgress(ProgressInfo progress);

    void onReplay();

    void onResume();

    void onStart();

    void onStop();
}
