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
}
