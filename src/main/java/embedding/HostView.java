package embedding;

import android.view.View;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.editing.TextInputPlugin;

/** The Flutter view as the keyboard manager sees it: its messenger, text input and root view (a view's own). */
public interface HostView extends KeyboardHost {
    BinaryMessenger getBinaryMessenger();

    TextInputPlugin getTextInput();

    View getRootView();
}
