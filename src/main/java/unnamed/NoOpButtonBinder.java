/*
 * Binder that drops background and foreground colors. Border colors are routed to the emptied
 * background method, so they are dropped too, while text, font and tooltip still reach the
 * container.
 */
package unnamed;

final class NoOpButtonBinder extends ButtonBinder {
    @Override
    public void applyBackground(final LabelledContainer container, final ThemeColor background) {

    }

    @Override
    public void applyForeground(final LabelledContainer container, final ThemeColor foreground) {
        // No-Op
    }

    @Override
    public void bindForeground(final Component component, final ThemeColor foreground) {
        applyForeground((LabelledContainer)component, foreground);
    }

    @Override
    public void bindBorder(final Component component, final ThemeColor border) {
        applyBackground((LabelledContainer)component, border);
    }
}
