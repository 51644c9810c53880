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
    private final BooleanSetting2 activeValue = new BooleanSetting2(false);
    private final BooleanSetting2 selectedValue = new BooleanSetting2(false);
    private Object icon;
    private Object layoutHint;
    private SvgIcon statusSource;
    private WidgetStyle widgetStyle;
    private Handlers handler;
    private WidgetId id;

    protected IconButtonBase() {
        selectedValue.addListener(event -> repaint());
    }

    /** Draws what the button shows itself, then its frame and text as a toggle's: filled while it is on. */
    @Override
    protected void paint(final GraphicsContext g) {
        super.paint(g);
        TextButton.paintButton(g, this, getText(), isSelected());
    }

    /**
     * The theme of the section the button is in, or the default one.
     */
    public IconButtonTheme getIconTheme() {
        return themeSection != null ? themeSection.getIconButtonTheme() : IconButtonTheme.DEFAULT;
    }

    @Override
    protected ButtonStyleSet getStyles() {
        return getIconTheme().getIconButtonStyles();
    }

    public abstract ThemeSection getThemeWidget();

    protected void onThemeChanged(final ThemeSection theme) {
        this.themeSection = theme;
        invalidateSize();
    }

    protected void setMouseOver(final boolean value) {
        mouseOver = value;
    }

    /** The pointer over the button: its hover state, and its mouse-over look. */
    @Override
    public void onMouseEnter(final MouseEnterEvent event) {
        super.onMouseEnter(event);
        setMouseOver(true);
    }

    @Override
    public void onMouseExit(final MouseExitEvent event) {
        super.onMouseExit(event);
        setMouseOver(false);
    }

    public void setActive(final boolean value) {
        active = value;
        activeValue.setBoolValue(value);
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

    /** A button showing the text. */
    public static ButtonWidget withText(final String text) {
        final ButtonWidget button = ButtonWidget.create();
        button.setLabel(text);
        return button;
    }

    /** The theme section the button takes its look from: the one it is in, or the default. */
    protected ThemeSection getStyleSheet() {
        return themeSection != null ? themeSection : IconButtonTheme.DEFAULT;
    }

    /** Whether the button is active; bound values follow and set it. */
    public BooleanSetting2 activeProperty() {
        return activeValue;
    }

    /** Whether the button is on; bound values follow and set it. */
    public BooleanSetting2 selectedProperty() {
        return selectedValue;
    }

    public boolean isSelected() {
        return selectedValue.getBoolValue();
    }

    /** Tells the listener each time the selected state changes. */
    public void addToggleListener(final EventListener listener) {
        selectedValue.addListener(listener);
    }

    /** What a click runs. */
    public void setAction(final Runnable action) {
        setRunnable(action);
    }

    public void setOnAction(final Runnable action) {
        setRunnable(action);
    }

    public void setLabel(final String label) {
        setText(label);
    }

    /** The icon shown, as an icon or a path to one. */
    public void setIcon(final Icon icon) {
        this.icon = icon;
        repaint();
    }

    public void setIcon(final String iconPath) {
        this.icon = iconPath;
        repaint();
    }

    public void setLayoutHint(final LayoutHints hint) {
        this.layoutHint = hint;
        invalidateSize();
    }

    public void setLayoutHint(final Sizing hint) {
        this.layoutHint = hint;
        invalidateSize();
    }

    /** The text that tells the state of what the button does, such as a refresh in progress. */
    public void setStatusSource(final SvgIcon statusSource) {
        this.statusSource = statusSource;
        repaint();
    }

    public void setStyle(final WidgetStyle style) {
        this.widgetStyle = style;
        repaint();
    }

    public void setHandler(final Handlers handler) {
        this.handler = handler;
    }

    public void setId(final WidgetId id) {
        this.id = id;
    }
}
