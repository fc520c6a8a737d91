/*
 * Builds a log message for a web-bridge event only when invoke is called, pairing a mode-selected
 * fixed prefix with the captured text.
 */
package web.bridge;

import app.ads2.StringHelpers;
import functions.ValueProvider;

public final class LogMessageSupplier implements ValueProvider {
    public final int mode;
    public final String text;

    public LogMessageSupplier(String str, int mode) {
        this.mode = mode;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // Modes 1 to 6 each join a callback-specific prefix to the text via StringHelpers.concat.
        // Mode 0 and every mode below 0 or above 7 share the handleJsCommand prefix.
        switch (this.mode) {
            case 0:
                return StringHelpers.concat("handleJsCommand - ", this.text);
            case 1:
                return StringHelpers.concat("Callback - onExpand: ", this.text);
            case 2:
                return StringHelpers.concat("Callback - onOpen: ", this.text);
            case 3:
                return StringHelpers.concat("Callback - onOpenPrivacySheet: ", this.text);
            case 4:
                return StringHelpers.concat("Callback - onStorePicture: ", this.text);
            case 5:
                return StringHelpers.concat("Callback - onPlayVideo: ", this.text);
            case 6:
                return StringHelpers.concat("Callback - onCalendarEvent: ", this.text);
            case 7:
                // Returns the captured text with no prefix, so a null text comes back as null.
                return this.text;
            default:
                return StringHelpers.concat("handleJsCommand - ", this.text);
        }
    }
}
