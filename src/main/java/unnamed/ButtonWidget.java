/*
 * Builds a button that draws a themed icon square at its left edge and lays its bound label
 * content after it. Several factories make toggles by binding the button's selected property to a
 * model value. Outside subclasses, buttons come from create, which runs initWidget and then
 * onReset. The icon tint follows hover, active and pressed state through refreshStyle, which the
 * mouse-over, active and theme hooks each call. Sizes come from the theme's icon size, icon
 * spacing and button height, scaled to pixels, plus the bound content's width.
 */
package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;
import java.util.function.ToLongFunction;

public class ButtonWidget extends IconButtonBase {

    public static final IconSource NO_BINDER = new ButtonWidgetBinder();
    /**
     * The icon drawn before the bound content.
     */
    private Icon icon;

    /**
     * Create a new, initialized button.
     */
    public static ButtonWidget create() {
        // The constructor is protected and leaves the button unbound, so this factory puts
        // content, defaults and the icon in place before onReset applies the initial state.
        final ButtonWidget button = new ButtonWidget();
        button.initWidget();
        button.onReset();
        assert Checks.check(button.isValid());
        return button;
    }

    public static ButtonWidget createNamed(final String name) {
        final ButtonWidget button = create();
        button.setName(name);
        return button;
    }

    /** A named toggle that shows and switches the boolean setting. */
    public static ButtonWidget createNamed(final String name, final BooleanSetting2 setting) {
        final ButtonWidget button = createNamed(name);
        bind(button.selectedProperty(), setting);
        return button;
    }

    public static ButtonWidget createForDevice(final DeviceReference device) {
        final ButtonWidget button = create();
        button.bindTarget(button.getTargetSlot(), device);
        // The name comes from the device's parameter descriptor when both a cursor and a
        // descriptor are found; otherwise this method gives the button no name.
        final DeviceCursor cursor = DeviceCursor.find(device);
        if (cursor != null) {
            final ParameterDescriptor descriptor = cursor.getDescriptor();
            if (descriptor != null) {
                button.setName(descriptor.getShortName());
            }
        }
        return button;
    }

    public static ButtonWidget createNamedForDevice(final String name, final DeviceReference device) {
        final ButtonWidget button = create();
        button.setName(name);
        button.bindTarget(button.getTargetSlot(), device);
        return button;
    }

    protected final void initWidget() {
        // The icon is created only after bindContent and installDefaults, so any style applied
        // during those steps reaches applyStyle with icon still null, which applyStyle checks for.
        bindContent(createLayout(), NO_BINDER);
        installDefaults();
        icon = Icon.create();
        icon.setTint(getIconTheme().getIconColor());
        addChild(icon);
    }

    private static LabelLayout createLayout() {
        final LabelLayout layout = LabelLayout.create();
        layout.setAlignment(Alignment.RIGHT);
        return layout;
    }

    protected ButtonWidget() {
    }

    public IconButtonTheme getTheme() {
        return getStyleSheet().getIconButtonTheme();
    }

    @Override
    protected void setMouseOver(final boolean value) {
        super.setMouseOver(value);
        refreshStyle();
    }

    @Override
    public void setActive(final boolean value) {
        super.setActive(value);
        refreshStyle();
    }

    @Override
    protected void onThemeChanged(final ThemeSection theme) {
        super.onThemeChanged(theme);
        refreshStyle();
    }

    @Override
    protected void applyStyle(final ButtonLook style) {
        super.applyStyle(style);
        if (icon != null) {
            icon.setColor((Color2)style.getIconColor());
            refreshThemeColor();
        }
    }

    private void refreshThemeColor() {
        final IconButtonTheme theme = getIconTheme();
        // Hover wins unless pressed: with mouseOver true and state PRESSED, hovered is false and
        // activated is true, so the active color is used; with neither set, the plain icon color
        // is used.
        final boolean hovered = mouseOver && state != ButtonState.PRESSED;
        final boolean activated = active || state == ButtonState.PRESSED;
        icon.setTint(hovered
            ? theme.getHoverIconColor()
            : activated ? theme.getActiveIconColor() : theme.getIconColor());
    }

    @Override
    public Behavior getPressBehavior() {
        // Returns the click behavior where the base class returns the press behavior.
        return ClickBehavior.instance();
    }

    @Override
    public LongSize getMaximumSize() {
        // The maximum is twice the natural size on each axis, so a natural 40 by 20 gives 80 by
        // 40.
        final LongSize size = getNaturalSize();
        return new LongSize(size.getWidth() * 2L, size.getHeight() * 2L);
    }

    @Override
    public LongSize getMinimumSize() {
        return measureSize((ToLongFunction<Component>) Component::getMinimumWidth);
    }

    @Override
    public LongSize getPreferredSize() {
        return measureSize((ToLongFunction<Component>) Component::getPreferredWidth);
    }

    /**
     * Width is the icon size in pixels, plus spacing and the bound content's width only when that
     * width is positive: icon 16, spacing 4 and content 50 give 70, while empty content gives 16.
     * Height is always the theme's button height.
     */
    protected LongSize measureSize(final ToLongFunction function) {
        final IconButtonTheme theme = getIconTheme();
        final float boundWidth = function.applyAsLong(getBoundWidget());
        long prefX = toPixels(theme.getIconSize());
        if (boundWidth > 0f) {
            prefX = (long)(prefX + toPixels(theme.getIconSpacing()) + boundWidth);
        }
        return new LongSize(prefX, toPixels(theme.getButtonHeight()));
    }

    @Override
    protected void layoutChildren() {
        final IconButtonTheme theme = getIconTheme();
        final long height = getHeight();
        final long iconSpace = toPixels(theme.getIconSize());
        // The icon is centered both across the icon square and vertically: with iconSpace 16, a 12
        // by 12 icon and height 24, it lands at 2, 6, and integer division rounds odd remainders
        // down.
        icon.setSize(icon.getNaturalSize());
        final long iconWidth = icon.getWidth();
        final long iconHeight = icon.getHeight();
        icon.setPosition((iconSpace - iconWidth) / 2,
            (height - iconHeight) / 2);
        final Component widget = getBoundWidget();
        widget.setSize(widget.getNaturalSize());
        // Content starts after the icon square plus the spacing times the scale factor, truncated
        // to a long: 16 plus 2.0 times 4 gives 24.
        widget.setPosition(
            (long)(iconSpace + getScaleFactor() * theme.getIconSpacing()),
            (height - widget.getHeight()) / 2);
    }

    @Override
    protected void paintContent(final GraphicsContext sf) {
        final IconButtonTheme theme = getIconTheme();
        final ButtonLook style = getStyle();
        final long iconSpace = toPixels(theme.getIconSize());
        // The painted icon square sits at the left edge, vertically centered with the offset
        // floored: height 25 and iconSpace 16 give y 4.
        style.paintIcon(sf, this,
            0d, Math.floor((getHeight() - iconSpace) * 0.5),
            iconSpace, iconSpace);
    }

    @Override
    public ThemeSection getThemeWidget() {
        return getTheme();
    }

    /** A toggle that shows and switches the value (DeviceModulationSection's mapping and smoothing toggles). */
    public static ButtonWidget create(final Listenable toggle) {
        final ButtonWidget button = create();
        bind(button.selectedProperty(), toggle);
        // The runnable takes the button's single payload slot, so setStateListener's assertion
        // fails on buttons made by this factory.
        button.setRunnable(() -> button.selectedProperty().setBoolValue(!button.isSelected()));
        return button;
    }

    /** A named toggle that shows and switches the value (the account form's checkboxes). */
    public static ButtonWidget create(final String name, final Listenable toggle) {
        final ButtonWidget button = createNamed(name);
        bind(button.selectedProperty(), toggle);
        button.setRunnable(() -> button.selectedProperty().setBoolValue(!button.isSelected()));
        return button;
    }

    /** A toggle that shows and switches a plain boolean value (a track's playback state). */
    public static ButtonWidget create(final BooleanValue toggle) {
        return create(new Listenable() {
            // Adapts the plain boolean value to a Listenable that keeps its own listener list.
            private final java.util.List<EventListener> listeners = new java.util.ArrayList<>();

            @Override
            public void addListener(final EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void removeListener(final EventListener listener) {
                listeners.remove(listener);
            }

            @Override
            public boolean isSettable() {
                return true;
            }

            @Override
            public Object getValue() {
                return Boolean.valueOf(toggle.getBoolValue());
            }

            @Override
            public void setValue(final Object value) {
                // Only Boolean.TRUE sets true; null or any other object writes false.
                toggle.setBoolValue(Boolean.TRUE.equals(value));
                // Listeners are notified from a copy, so one may add or remove listeners while
                // being notified.
                for (EventListener listener : new java.util.ArrayList<>(listeners)) {
                    listener.eventOccurred(value);
                }
            }
        });
    }

    /** A new button with the name. */
    public static ButtonWidget create(final String name) {
        return createNamed(name);
    }

    /** The value the button shows and switches: its selected state, bound to the toggle it was made for. */
    public Listenable getControl() {
        // Returns the selected property itself, the same object the toggle factories bind to the
        // model value.
        return selectedProperty();
    }

    /** A toggle that shows and switches the toggle model's value (D17; the modulator editor's enable toggles). */
    public static ButtonWidget createForDevice(final ToggleModel model) {
        return create(model.getToggle());
    }

    /** A toggle for a setting given as a value (the plug-in DPI scaling switch): as create(toggle). */
    public static ButtonWidget createForDevice(final Listenable toggle) {
        return create(toggle);
    }

    /** A named toggle for a value: as createForDevice(toggle), with the name. */
    public static ButtonWidget createNamedForDevice(final String name, final Listenable toggle) {
        return create(name, toggle);
    }

    /** The icon drawn before the bound content (null until initWidget creates it). */
    Icon getButtonIcon() {
        return icon;
    }
}
