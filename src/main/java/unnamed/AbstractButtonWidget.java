package unnamed;

import com.drarovan.ramona.core.Scheduler;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;

public abstract class AbstractButtonWidget extends LabelledWidget implements ActionTarget {

    /**
     * Item binding label used by createItemBinding for every button of this class.
     */
    public static final ToggleWindowAction CLICK_BUTTON_LABEL = new ToggleWindowAction("Click button");

    /**
     * The binder used by {@link #bindDefaultBinder()}.
     */
    public static final IconSource DEFAULT_BINDER = new ButtonBinder();

    /**
     * Binder that leaves background and foreground untouched while still applying text, font,
     * tooltip and border calls.
     */
    public static final IconSource NO_OP_BINDER = new NoOpButtonBinder();

    /**
     * Create an instance of the default {@link LabelledContainer} component
     *
     * @return The default button component
     */
    public static LabelledContainer createDefaultStyle() {
        // Icon on the left with 3 units of spacing between icon and text.
        return createStyle(IconPosition.LEFT, 3);
    }

    public static LabelledContainer createStyle(final IconPosition iconPosition, final int spacing) {
        final LabelledContainer labelled = LabelledContainer.create();
        labelled.setIcon(iconPosition);
        labelled.setSpacing(spacing);
        // Width and height ratios of 0.49 keep the label just under half of each dimension.
        labelled.setWidthRatio(0.49f);
        labelled.setHeightRatio(0.49f);
        labelled.setTextStyle(TextStyles.standard());
        labelled.setPosition(Alignment.RIGHT);
        return labelled;
    }

    /**
     * Set only by bind; methods that forward to it assume bind has already run.
     */
    private Component boundWidget;

    private IconSource binder;

    /**
     * Either the action runnable or the state listener.
     */
    private java.lang.Object payload;

    /**
     * Whether the action fires on press instead of on release.
     */
    boolean fireOnPress = false;

    private boolean hidden = false;

    private StringTransformer textFormatter;

    protected boolean hovered = false;


    protected AbstractButtonWidget() {
    }

    /**
     * Bind the button to the given content component, replacing any
     * former binding.
     *
     * @param boundWidget The bound Component
     * @param binder Used to apply styling properties to the Component.
     * @see #getBoundWidget()
     */
    protected void bind(final Component boundWidget, final IconSource binder) {
        // Both arguments must be non-null because every later style and text call goes through
        // them.
        assert Checks.check(boundWidget != null);
        assert Checks.check(binder != null);

        // Children are cleared first so a rebind never leaves the former Component attached beside
        // the new one.
        removeAllChildren();
        invalidateSize();

        this.boundWidget = boundWidget;
        this.binder = binder;

        addChild(boundWidget);
        // The default style is applied at once so the new Component does not show unstyled until
        // the next state change.
        applyStyle(getStyles().getDefaultStyle());
    }

    @Override
    public void onReset() {
        super.onReset();
        // Returns the button to its initial state, which also reapplies the matching style through
        // onStateChanged.
        setState(initialState);
    }

    /**
     * @return always <code>false</code>.
     */
    @Override
    public boolean isHandlingDrag() {
        return false;
    }

    /**
     * Set the widget opacity, applied to the Component bound to this button.
     *
     * @param opacity The opacity value.
     */
    public void setOpacity(final float opacity) {
        // Throws if no Component has been bound yet.
        boundWidget.setAlpha(opacity);
    }

    /**
     * Binds a Component created by {@link #createDefaultStyle()} using
     * {@link #DEFAULT_BINDER}.
     */
    protected void bindDefaultBinder() {
        bind(createDefaultStyle(), DEFAULT_BINDER);
    }

    /**
     * Get the Component bound to this button by {@link #bind(Component, IconSource)}.
     *
     * @return The bound Component.
     */
    protected Component getBoundWidget() {
        return boundWidget;
    }

    @Override
    public abstract LongSize getMaximumSize();

    @Override
    public abstract LongSize getMinimumSize();

    @Override
    public abstract LongSize getPreferredSize();

    @Override
    protected abstract void layoutChildren();

    /**
     * Sets the button text and passes the formatted text to the bound
     * Component.
     */
    @Override
    protected void setText(final java.lang.String text) {
        super.setText(text);
        // The formatter is given the stored text, so an empty text stays empty and skips the
        // formatter.
        final String transformed = applyTransform(this.text);
        binder.bindText(boundWidget, transformed);

    }

    public void setTextFormatter(final StringTransformer textFormatter) {
        this.textFormatter = textFormatter;
    }

    protected String applyTransform(final String text) {
        // Empty text bypasses the formatter; a null formatter passes the text through unchanged.
        return text.isEmpty() ? "" : ((textFormatter != null) ? textFormatter.transform(text) : text);
    }

    /**
     * Sets the button tooltip and passes it to the bound Component.
     */
    @Override
    public void setTooltip(final java.lang.String tooltip) {
        super.setTooltip(tooltip);
        binder.bindTooltip(boundWidget, this.tooltip);
    }

    /**
     * Invokes {@link #refreshStyle()}.
     */
    @Override
    protected void setBackgroundColor(final ThemeColor s) {
        super.setBackgroundColor(s);
        refreshStyle();
    }

    /**
     * Invokes {@link #refreshStyle()}.
     */
    @Override
    protected void onStateChanged(final ButtonState s) {
        super.onStateChanged(s);
        refreshStyle();
    }

    /**
     * Invokes {@link #refreshStyle()}.
     */
    @Override
    protected void setForegroundColor(final ThemeColor s) {
        super.setForegroundColor(s);
        refreshStyle();
    }

    /**
     * Applies the style of the current state and repaints.
     */
    protected void refreshStyle() {
        // Called on every color or state change so the bound Component tracks the current
        // ButtonStyle.
        applyStyle(getStyles().getStyle(state));
        repaint();
    }

    /**
     * If a background override is set, the palette's default background
     * colors are replaced by it. Otherwise, this method returns the same
     * color that was passed in without modification.
     */
    protected ThemeColor mapColor(ThemeColor c) {
        // Only the two palette defaults are replaced, and they are compared by identity, so equal
        // but distinct colors are kept.
        if (backgroundOverride != null) {
            if (c == getPalette().getDefaultBackground()) {
                return backgroundOverride;
            }
            if (c == getPalette().getDefaultButtonBackground()) {
                return backgroundOverride;
            }
        }
        return c;
    }

    /**
     * Refreshes {@link #boundWidget} according to the specified style.
     * Colors set on the button take precedence over the style's colors.
     */
    protected void applyStyle(final ButtonLook s) {
        // For each color, a value set on the button wins over the style, and both pass through
        // mapColor.
        if (backgroundColor != null) {
            binder.bindBackground(boundWidget, mapColor(backgroundColor));
        } else {
            binder.bindBackground(boundWidget, mapColor(s.getBackgroundColor()));
        }

        if (borderColor != null) {
            binder.bindBorder(boundWidget, mapColor(borderColor));
        } else {
            binder.bindBorder(boundWidget, mapColor(s.getBorderColor()));
        }

        if (foregroundColor != null) {
            binder.bindForeground(boundWidget, mapColor(foregroundColor));
        } else {
            binder.bindForeground(boundWidget, mapColor(s.getForegroundColor(getStyleSheet())));
        }

        // ButtonBinder ignores empty text, so a style without text keeps the text already shown.
        binder.bindText(boundWidget, s.getText());

        // A font override takes precedence over the style's font.
        if (fontOverride != null) {
            binder.bindFont(boundWidget, fontOverride);
        } else {
            // Otherwise use the style's font, if it has one
            if (s.getFontSettings().getFont() != null) {
                binder.bindFont(boundWidget, s.getFontSettings().getFont());
            }
        }

        // Check if tooltip is specified in the Style

        final java.lang.String tooltip = s.getTooltip();
        // An empty style tooltip leaves the tooltip set by setTooltip in place.
        if (!tooltip.isEmpty()) {
            binder.bindTooltip(boundWidget, tooltip);
        }

    }

    @Override
    public boolean isHoverable() {
        return false;
    }

    /**
     * The runnable associated with the button. The Runnable is run by the
     * {@link #fireAction()} method.
     *
     * @return The action runnable triggered by the button, or null
     */
    public Runnable getRunnable() {
        if (payload instanceof Runnable) {
            return (Runnable) payload;
        }
        return null;
    }

    /**
     * Set the runnable associated with the button.
     *
     * @param runnable The new action runnable triggered by the button.
     */
    public void setRunnable(final Runnable runnable) {
        // A non-null runnable may only be set while the payload is empty; passing null always
        // clears it.
        assert Checks.check(runnable != null ? payload == null : true);
        payload = runnable;
    }

    /**
     * Runs the action runnable and the bound command, if it is enabled.
     */
    public void fireAction() {
        final java.lang.Runnable runnable = getRunnable();
        if (runnable != null) {
            runnable.run();
        }
        // The command runs only when it is enabled, and onActionFired runs in every case.
        if (boundCommand != null && boundCommand.isEnabled()) {
            invoke(boundCommand);
        }

        onActionFired();
    }

    /**
     * A convenient hook for triggering the {@link #fireAction()} method in
     * derived classes.
     */
    protected void onPressFired() {
        fireAction();
    }

    @Override
    public void acceptsDrop(final ItemBinding source) {
        if (source != null) {
            registerActionPath(getActionPath());
        }
        if (boundCommand != null) {
            registerCommandPath(getActionPath(), boundCommand.getName());
        }
    }

    protected abstract ButtonStyleSet getStyles();

    public ButtonLook getStyle() {
        return getStyles().getStyle(state);
    }

    @Override
    public Behavior getClickBehavior() {
        return ClickBehavior.instance();
    }

    @Override
    public Behavior getPressBehavior() {
        return PressBehavior.instance();
    }

    @Override
    public void onMouseEnter(final MouseEnterEvent event) {
        super.onMouseEnter(event);
        if (isEnabled()) {
            // Entering with a mouse button held shows the pressed state so a drag back onto the
            // button can still fire.
            setState(event.isButtonDown() ? ButtonState.PRESSED : ButtonState.MOUSEOVER);
        }
    }

    @Override
    public void onMouseExit(final MouseExitEvent event) {
        super.onMouseExit(event);
        // Leaving always resets to NORMAL, even on a disabled button.
        setState(ButtonState.NORMAL);
    }

    @Override
    public boolean isFocusable() {
        return true;
    }

    @Override
    protected AbstractDragInteraction createInteraction(final MouseButton area, final double x, final double y, final InputModifiers mouseButton,
        final int clickCount) {
        // By default only a plain selection press is handled; a state listener replaces that rule
        // entirely.
        boolean buttonHandled = area == MouseButton.SELECTION && mouseButton.equals(InputModifiers.NONE);
        final ButtonStateListener statelistenerH = getStateListener();
        if (statelistenerH != null) {
            buttonHandled = statelistenerH.handles(area, mouseButton);
        }
        // Disabled buttons still get the press interaction when they are activatable.
        if (buttonHandled && (isEnabled() || isActivatable())) {
            return createPressInteraction();
        }
        return super.createInteraction(area, x, y, mouseButton, clickCount);
    }

    protected AbstractDragInteraction createPressInteraction() {
        return new ButtonPressInteraction(this);
    }

    @Override
    protected ItemBinding createItemBinding() {
        return ItemBinding.create(CLICK_BUTTON_LABEL, getActionLabel(), getActionPath());
    }

    @Override
    public DragPositionSource getDragPositionSource(final double x, final double y, final DragAreas areas) {
        if (acceptsPressDrop()) {
            return new ButtonPressTarget(this);
        }
        return super.getDragPositionSource(x, y, areas);
    }

    protected java.lang.String getFallbackText() {
        // Returns null rather than an empty string when there is no help text.
        return !getHelpText().isEmpty() ? getHelpText() : null;
    }

    @Override
    public ClickInteraction createClickInteraction(final double position, final double startPosition, final InputModifiers mouseButton,
        final DoubleRectangle clipRect, final int clickCount) {
        if (isEnabled() || isActivatable()) {
            return new ButtonSelectionInteraction(this, this);
        }
        return super.createClickInteraction(position, startPosition, mouseButton, clipRect, clickCount);
    }

    public com.drarovan.windowing_system.NamedDataItem getCursorShape(final InputModifiers button) {
        return null;
    }

    public void setHidden(final boolean hidden) {

        this.hidden = hidden;
    }

    @Override
    public int getTabIndex() {
        // Hidden buttons report tab index 0.
        return hidden ? 0 : super.getTabIndex();
    }

    public boolean isFireOnPress() {
        return fireOnPress;
    }

    public void setFireOnPress(final boolean fireOnPress) {
        this.fireOnPress = fireOnPress;
    }

    public ButtonStateListener getStateListener() {
        return payload instanceof ButtonStateListener ? (ButtonStateListener)payload : null;
    }

    public void setStateListener(final ButtonStateListener stateListener) {
        // The payload must be empty here, so a listener cannot replace a runnable.
        assert Checks.check(payload == null);
        payload = stateListener;
    }

    @Override
    public ThemeColor resolveColor(final ThemeColor color) {
        // Gives the same result as mapColor.
        return backgroundOverride != null && (color == getPalette().getDefaultBackground() || color == getPalette().getDefaultButtonBackground())
            ? backgroundOverride
            : color;
    }

    public void runPressDemo() {
        // Gives 3 flashes of 150 time units each, starting 300 apart: on at 0, 300 and 600, off at
        // 150, 450 and 750.
        blink(300, 150, 3);
    }

    /**
     * Toggles {@link #hovered} on and off {@code count} times, if the button
     * is in its normal state.
     */
    public void blink(final int onLength, final int offLength, final int count) {
        // Only a button in NORMAL state blinks, so a live hover or press is not overwritten.
        if (getState() != ButtonState.NORMAL) {
            return;
        }
        final Scheduler context = Scheduler.get();
        for (int i = 0; i < count; i++) {
            final int index = i;
            // Each on and off pair is offset by onLength times its index; if offLength is at least
            // onLength, the flashes overlap.
            context.schedule(() -> setHovered(true), onLength * index);
            context.schedule(() -> setHovered(false), onLength * index + offLength);

        }
    }

    protected void setHovered(final boolean hovered) {
        // Repaints only on a real change.
        if (hovered != this.hovered) {
            this.hovered = hovered;
            repaint();
        }
    }

    /** The style with the icon on the side that the alignment names. */
    public static LabelledContainer createStyle(final Alignment iconSide, final int spacing) {
        return createStyle(IconPosition.of(iconSide), spacing);
    }
}
