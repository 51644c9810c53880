/*
 * A chooser button whose selection can be bound to a parameter when it is created. Its compact,
 * display-mode and look settings each repaint the button when changed, and its icons come from a
 * resolver when one is set.
 */
package unnamed;

/**
 * A chooser over a parameter's values: the chosen value is the parameter's; it can show icons
 * only, as its icon resolver gives them.
 */
public class ChoiceButton extends ChooserButton {
    private boolean compact;
    private DisplayMode displayMode;
    private IconResolver iconResolver;
    private ButtonLook style;

    protected ChoiceButton() {
    }

    /**
     * Only a Listenable parameter is bound to the selection; any other argument, null included,
     * leaves the button unbound.
     */
    public static ChoiceButton create(final Object parameter) {
        final ChoiceButton button = new ChoiceButton();
        if (parameter instanceof Listenable) {
            bind(button.selectionProperty(), (Listenable) parameter);
        }
        return button;
    }

    public void setCompact(final boolean compact) {
        this.compact = compact;
        repaint();
    }

    public boolean isCompact() {
        return compact;
    }

    public void setDisplayMode(final DisplayMode displayMode) {
        this.displayMode = displayMode;
        repaint();
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setStyle(final ButtonLook style) {
        this.style = style;
        repaint();
    }

    public ButtonLook getButtonLook() {
        return style;
    }

    public void setIconResolver(final IconResolver iconResolver) {
        this.iconResolver = iconResolver;
    }

    @Override
    public Object getIcon(final Object item) {
        // Without a resolver this falls back to the inherited icon provider, which yields null
        // when it has none.
        return iconResolver != null ? iconResolver.iconFor(item) : super.getIcon(item);
    }
}
