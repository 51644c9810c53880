package unnamed;

/**
 * Toggle button widget, as its callers build and set it up.
 */
public class ToggleButton extends Component {
    private ToggleLook toggleLook;
    private final BooleanSetting2 enabledModel = new BooleanSetting2(true);
    private final BooleanSetting2 selectedModel = new BooleanSetting2(false);
    private final BooleanSetting2 highlightedModel = new BooleanSetting2(false);
    private String accessibleName;
    private Runnable action;
    private ActionScope actionScope;
    private boolean active;
    private Color2 backgroundColor;
    private java.util.function.Consumer changeListener;
    private boolean emphasized;
    private Object height;
    private String icon;
    private ColorSource iconColor;
    private String iconName;
    private float iconScale;
    private Sizing layoutHint;
    private SoloActionHandler mouseHandler;
    private boolean selected;
    private ButtonLook style;
    private String styleName;
    private String text;
    private String tooltip;
    private float verticalAlignment;
    private Color2 width;
    private FixedSize widthHint;
    private final BooleanSetting2 visibleModel = new BooleanSetting2(true);
    private Listenable listenable;
    private BooleanValue booleanValue;
    private final SvgIcon tooltipText = new SvgIcon("");

    public ToggleButton() {
    }

    public ToggleButton(String text) {
        this.text = text;
    }

    public ToggleButton(Listenable listenable) {
        this.listenable = listenable;
    }

    public ToggleButton(BooleanValue booleanValue) {
        this.booleanValue = booleanValue;
    }

    public BooleanSetting2 enabled() {
        return enabledModel;
    }

    public BooleanSetting2 enabledProperty() {
        return enabledModel;
    }

    public BooleanSetting2 getSelectedProperty() {
        return selectedModel;
    }

    public BooleanSetting2 highlighted() {
        return highlightedModel;
    }

    public BooleanSetting2 selected() {
        return selectedModel;
    }

    public BooleanSetting2 selectedProperty() {
        return selectedModel;
    }

    public void setAccessibleName(String text) {
        this.accessibleName = text;
    }

    public void setAction(Runnable runnable) {
        this.action = runnable;
    }

    public void setActionScope(ActionScope actionScope) {
        this.actionScope = actionScope;
    }

    public void setActive(boolean flag) {
        this.active = flag;
    }

    public void setBackgroundColor(Color2 color2) {
        this.backgroundColor = color2;
    }

    public void setChangeListener(java.util.function.Consumer<Boolean> consumer) {
        this.changeListener = consumer;
    }

    public void setEmphasized(boolean flag) {
        this.emphasized = flag;
    }

    /** The toggle's height: a toolbar size is that many units high. */
    public void setHeight(Color2 color2) {
        this.height = color2;
        super.setHeight(new FixedSize(color2.getId()));
    }

    public void setHeight(FixedSize fixedSize) {
        this.height = fixedSize;
        super.setHeight(fixedSize);
    }

    public void setIcon(String text) {
        this.icon = text;
    }

    public void setIconColor(ColorSource colorSource) {
        this.iconColor = colorSource;
    }

    public void setIconName(String text) {
        this.iconName = text;
    }

    public void setIconScale(float factor) {
        this.iconScale = factor;
    }

    /** The hint for the container that is not a size, such as the button's borders. */
    public void setSecondaryHint(LayoutHint hint) {
        setLayoutHint(hint);
    }

    public void setLayoutHint(Sizing sizing) {
        this.layoutHint = sizing;
    }

    public void setMouseHandler(SoloActionHandler soloActionHandler) {
        this.mouseHandler = soloActionHandler;
    }

    /** Switches the toggle on or off: its selection, which a bound value follows, is the flag. */
    public void setSelected(boolean flag) {
        final boolean changed = flag != selectedModel.getBoolValue();
        this.selected = flag;
        selectedModel.setBoolValue(flag);
        if (changed && changeListener != null) {
            changeListener.accept(flag);
        }
        repaint();
    }

    /** Draws the toggle's frame, filled while it is on, and its text, under its content. */
    @Override
    protected void paintContent(com.drarovan.graphics.GraphicsContext graphics) {
        TextButton.paintButton(graphics, this, text, selectedModel.getBoolValue());
        super.paintContent(graphics);
    }

    /** How the toggle looks while it is on. */
    public void setToggleLook(ToggleLook toggleLook) {
        this.toggleLook = toggleLook;
        repaint();
    }

    public void setStyle(ButtonLook buttonStyle) {
        this.style = buttonStyle;
    }

    public void setStyleName(String text) {
        this.styleName = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTooltip(String text) {
        this.tooltip = text;
        super.setTooltip(text);
        tooltipText.setValue(text);
    }

    /** The vertical alignment, under the name toolbars set it by (after setAlignment). */
    public void setPalette(float alignment) {
        setVerticalAlignment(alignment);
    }

    public void setVerticalAlignment(float factor) {
        this.verticalAlignment = factor;
    }

    /** The toggle's width: a toolbar size is that many units wide. */
    public void setWidth(Color2 color2) {
        this.width = color2;
        super.setWidth(new FixedSize(color2.getId()));
    }

    public void setWidthHint(FixedSize fixedSize) {
        this.widthHint = fixedSize;
    }

    /** The tooltip text, as a value that can be bound. */
    public SvgIcon tooltip() {
        return tooltipText;
    }

    /** Draws the toggle in the look of that name (its text stays as it is). */
    public void useStyle(String text) {
        this.styleName = text;
    }

    public BooleanSetting2 visible() {
        return visibleModel;
    }

    public BooleanSetting2 visibleProperty() {
        return visibleModel;
    }

    public static ToggleButton create() {
        return new ToggleButton();
    }

    public static ToggleButton create(BooleanValue booleanValue) {
        return new ToggleButton(booleanValue);
    }

    public static ToggleButton create(String text) {
        return new ToggleButton(text);
    }

    public static ToggleButton create(Listenable listenable) {
        return new ToggleButton(listenable);
    }

    /** The graphic the toggle shows (such as a text label), or null. */
    private Component graphic;

    /** A toggle that shows the graphic and tells the listener each time it is switched. */
    public static ToggleButton withGraphic(final Component graphic, final EventListener listener) {
        final ToggleButton button = new ToggleButton();
        button.graphic = graphic;
        button.setChangeListener(selected -> listener.eventOccurred(selected));
        return button;
    }

    /** The model command the button runs when clicked. */
    public void setCommand(com.drarovan.ramona.core.Action command) {
        setAction(command);
    }

    /** Gives the button a fixed width (the buttons' name of setConstraint). */
    public void setPalette(FixedWidth width) {
        setConstraint(width);
    }

    private ToggleHandler toggleHandler;

    /** Lets the handler decide what a click does; without one a click flips the selection. */
    public void setToggleHandler(ToggleHandler handler) {
        this.toggleHandler = handler;
    }

    /** A toggle that shows only its icon is as large as the icon: a square a line of text high. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        if (icon == null || !getChildComponents().isEmpty()) {
            return super.measure();
        }
        return measureLineSquare();
    }

    /** A press of the selection button on an enabled toggle starts a click of it. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (mouseHandler != null && mouseHandler.handles(button, modifiers) && enabledModel.getBoolValue()) {
            // The mouse handler decides what the click does (the solo button's handler: the solo of its channel).
            mouseHandler.onPress(button, modifiers);
            return ClickInteraction.running(this, () -> mouseHandler.onRelease(button, modifiers));
        }
        if (button == MouseButton.SELECTION && enabledModel.getBoolValue()) {
            return ClickInteraction.running(this, this::toggle);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /** A click: asks for the opposite state, through the toggle handler when there is one. */
    public void toggle() {
        final boolean requested = !selectedModel.getBoolValue();
        if (toggleHandler != null) {
            toggleHandler.onToggle(this, requested);
        } else {
            setSelected(requested);
        }
        if (action != null) {
            action.run();
        }
    }

    /** The text the button shows beside its icon. */
    public void setLabel(LocalizedText label) {
        this.label = label;
        repaint();
    }

    public LocalizedText getLabel() {
        return label;
    }

    private LocalizedText label;

    /** The component the button shows (its icon or label), or null while it shows none. */
    public Component getContent() {
        return getContentComponent();
    }
}
