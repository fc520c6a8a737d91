/*
 * Task that applies one fixed action to an element when run: mode 0 activates it, mode 1 prepares
 * it, and any other mode deactivates it.
 */
package app.ads;

import app.elements.AdElement;
import app.icons.Element;
import app.icons.Task;

public final class ActionTask implements Task {
    public final int mode;
    public final Element element;

    public ActionTask(Element element, int i) {
        this.mode = i;
        this.element = element;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.element.activate();
                return;
            case 1:
                ((AdElement) this.element).prepare();
                return;
            default:
                this.element.deactivate();
                return;
        }
    }
}
