package unnamed;

/**
 * Keeps which component of a window has the keyboard focus.
 */
public class FocusManager {
    private Component focused;

    public Component getFocused() {
        return focused;
    }

    public void setFocused(Component component) {
        if (focused != component) {
            final Component old = focused;
            focused = component;
            if (old != null)
                old.repaint();
            if (component != null)
                component.repaint();
        }
    }
}
