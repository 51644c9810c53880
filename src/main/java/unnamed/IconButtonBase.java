package unnamed;

import com.drarovan.graphics.GraphicsContext;
import java.util.HashMap;
import java.util.Map;

/**
 * A button that shows an icon beside its bound content, in the look of its icon button theme.
 * It follows the mouse and its activation, and can be bound to targets by slot.
 */
public abstract class IconButtonBase extends AbstractButtonWidget {

    private static final Object TARGET_SLOT = "target";

    protected boolean mouseOver;
    protected boolean active;
    private ThemeSection themeSection;
    private final Map<Object, Object> targets = new HashMap<>();

    protected IconButtonBase() {
    }

    /**
     * The theme of the section the button is in, or the default one.
     */
    public IconButtonTheme getIconTheme() {
        return themeSection != null ? themeSection.getIconButtonTheme() : IconButtonTheme.DEFAULT;
    }

    @Override
    protected ButtonStyleSet getStyles() {
        return getIconTheme().getStyles();
    }

    public abstract ThemeSection getThemeWidget();

    protected void onThemeChanged(final ThemeSection theme) {
        this.themeSection = theme;
        invalidateSize();
    }

    protected void setMouseOver(final boolean value) {
        mouseOver = value;
    }

    protected void setActive(final boolean value) {
        active = value;
    }

    /**
     * Binds the content and starts in the normal state.
     */
    protected void bindContent(final Component content, final IconSource binder) {
        bind(content, binder);
    }

    /**
     * Whether the button has its content bound.
     */
    public boolean isValid() {
        return getBoundWidget() != null;
    }

    protected void installDefaults() {
        mouseOver = false;
        active = false;
        state = ButtonState.NORMAL;
    }

    public void setName(final String name) {
        setText(name);
    }

    public Object getTargetSlot() {
        return TARGET_SLOT;
    }

    public void bindTarget(final Object slot, final Object target) {
        targets.put(slot, target);
    }

    public Object getTarget(final Object slot) {
        return targets.get(slot);
    }

    /**
     * Pixels per unit.
     */
    public double getScaleFactor() {
        return toPixels(1000L) / 1000.0;
    }

    /**
     * Paints the button's own content; the bound content paints itself.
     */
    protected abstract void paintContent(GraphicsContext g);
}
