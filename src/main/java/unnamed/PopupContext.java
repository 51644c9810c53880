package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The context that popups are opened in: the source they act on and the actions bound to it. The
 * current one follows the focused document.
 */
public class PopupContext implements InsertRequest {
    private static PopupContext current = new PopupContext(null);

    private final Object source;
    private final List actions = new ArrayList();

    public PopupContext(final Object source) {
        this.source = source;
    }

    public static PopupContext getCurrent() {
        return current;
    }

    public static void setCurrent(final PopupContext context) {
        current = context;
    }

    public Object getSource() {
        return source;
    }

    /** Binds an action to the context's popups. */
    public void bind(final Object action) {
        actions.add(action);
    }

    public List getActions() {
        return Collections.unmodifiableList(actions);
    }
}
