package unnamed;

/**
 * Icon button widget, as its callers build and set it up.
 */
public class IconButton extends Component {
    private TextStyle activeStyle;
    private TextStyle normalStyle;
    private Decoration decoration;
    private final BooleanSetting2 enabledModel = new BooleanSetting2(true);
    private Runnable action;
    private String description;
    private ColorId hoverIconColor;
    /** The icon the button shows, a child built by buildChildren. */
    protected final IconView icon = IconView.withPadding(0);
    private Object iconColor;
    private String iconName;
    private Sizing layoutHint;
    private ButtonStateListener listener;
    private boolean option;
    private FixedWidth secondaryHint;
    private Style style;
    private Style hoverStyle;
    private String styleName;
    private String tooltip;

    public IconButton() {
        icon.setParent(this);
    }

    public BooleanSetting2 enabledProperty() {
        return enabledModel;
    }

    public void setAction(Runnable runnable) {
        this.action = runnable;
    }

    public void setDescription(String text) {
        this.description = text;
    }

    public void setHoverIconColor(ColorId colorId) {
        this.hoverIconColor = colorId;
    }

    public void setIcon(String text) {
        this.icon.setImagePath(text);
    }

    public void setIconColor(ColorId colorId) {
        this.iconColor = colorId;
    }

    public void setIconColor(ColorSource colorSource) {
        this.iconColor = colorSource;
    }

    public void setIconName(String text) {
        this.iconName = text;
    }

    public void setLayoutHint(Sizing sizing) {
        this.layoutHint = sizing;
    }

    /** The listener told when the button is pressed and released with a button it handles. */
    public void setListener(ButtonStateListener listener) {
        this.listener = listener;
    }

    public void setOption(boolean flag) {
        this.option = flag;
    }

    public void setSecondaryHint(FixedWidth fixedWidth) {
        this.secondaryHint = fixedWidth;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    /** The style the button is drawn in while the pointer is over it. */
    public void setHoverStyle(Style hoverStyle) {
        this.hoverStyle = hoverStyle;
    }

    public void setStyleName(String text) {
        this.styleName = text;
    }

    public void setTooltip(String text) {
        this.tooltip = text;
    }

    public static IconButton create() {
        return new IconButton();
    }

    public void setDecoration(Decoration decoration) {
        this.decoration = decoration;
        repaint();
    }

    public void setNormalStyle(TextStyle normalStyle) {
        this.normalStyle = normalStyle;
        repaint();
    }

    public void setActiveStyle(TextStyle activeStyle) {
        this.activeStyle = activeStyle;
        repaint();
    }

    private SizePolicy iconSize = IconSize.DEFAULT;

    /** How large the icon is drawn. */
    public void setIconSize(SizePolicy iconSize) {
        this.iconSize = iconSize;
        repaint();
    }

    /** A button that runs the action and is described by its name. */
    public static IconButton create(com.drarovan.ramona.core.CoreAction action) {
        final IconButton button = new IconButton();
        button.setAction(action);
        button.setTooltip(action.getName());
        return button;
    }

    /** The row, label or icon the button shows; a button made by wrap shows it in its frame. */
    private Component content;
    private ButtonFrames frame = ButtonFrames.NONE;

    /** A button showing the content in the frame. */
    public static IconButton wrap(final Component content, final ButtonFrames frame) {
        final IconButton button = new IconButton();
        button.content = content;
        button.frame = frame;
        content.setParent(button);
        return button;
    }

    public Component getContent() {
        return content;
    }

    public ButtonFrames getFrame() {
        return frame;
    }

    /** Sets the size preset the button is laid out with. */
    public void setOption(final SizePreset preset) {
        setLayoutHint(preset);
    }

    /** How the button takes its height from the row it sits in. */
    public void setOption(final SizePolicy behavior) {
        setHeight(behavior);
    }

    /** Builds the button's children: the icon is its content. */
    protected void buildChildren() {
        setContent(icon);
    }

    /** Places the children inside the button's bounds. */
    protected void applyLayout() {
        layoutContent();
    }

    /** Ends the button's set-up. */
    public void configure() {
        finishCreation();
    }

    /** A button that shows only its icon is as large as the icon: a square a line of text high. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        if (content != null) {
            return super.measure();
        }
        return measureLineSquare();
    }

    /** The button's frame, and its content or icon (blank while the icon's art is missing). */
    @Override
    protected void paintContent(final com.drarovan.graphics.GraphicsContext graphics) {
        TextButton.paintButton(graphics, this, null, false);
        super.paintContent(graphics);
    }

    /** A press of the selection button on an enabled button with an action starts a click of it, which runs the action. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && action != null && enabledModel.getBoolValue()) {
            return ClickInteraction.running(this, action);
        }
        // A button with a listener tells it of the press, and of the release when the press ends.
        if (listener != null && listener.handles(button, modifiers) && enabledModel.getBoolValue()) {
            final ButtonStateListener told = listener;
            return new AbstractDragInteraction() {
                @Override
                public void onGesture(final GestureStartEvent press) {
                    told.onPress(button, modifiers);
                }

                @Override
                public void onGestureEnd(final GestureEndEvent end) {
                    told.onRelease(button, modifiers);
                    super.onGestureEnd(end);
                }
            };
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }
}
