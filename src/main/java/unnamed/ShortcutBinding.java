package unnamed;

/**
 * Ties a control's keyboard shortcut to a part of the window: the shortcut acts while the focus
 * is inside that component.
 */
public class ShortcutBinding {

    private final Component scope;

    public ShortcutBinding(Component scope) {
        this.scope = scope;
    }

    public Component getScope() {
        return scope;
    }

    /** Whether a component lies in the scope of the shortcut: the scope itself or one of its children. */
    public boolean covers(Component component) {
        for (Component c = component; c != null; c = c.getParent()) {
            if (c == scope) {
                return true;
            }
        }
        return false;
    }
}
