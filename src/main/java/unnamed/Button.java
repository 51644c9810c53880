package unnamed;

/**
 * Button widget, as its callers build and set it up.
 */
public class Button extends Component {
    private TextStyle textStyle;
    private final BooleanSetting2 enabledModel = new BooleanSetting2(true);
    private Object action;
    private boolean emphasized;
    private Object height;
    private boolean highlighted;
    private float horizontalAlignment;
    private String icon;
    private IconButtonStyle style;
    private Object styleClass;
    private String styleName;
    private String tooltip;
    private float verticalAlignment;
    private Color2 width;
    private final BooleanSetting2 visibleModel = new BooleanSetting2(true);
    private String text;
    private Runnable runnable;
    private Color2 color;
    private ButtonLook look;

    public Button() {
    }

    public Button(String text) {
        this.text = text;
    }

    public Button(String text, Runnable runnable) {
        this.text = text;
        this.runnable = runnable;
    }

    public BooleanSetting2 enabled() {
        return enabledModel;
    }

    public void setAction(Object object) {
        this.action = object;
    }

    public void setAction(Runnable runnable) {
        this.action = runnable;
    }

    public void setEmphasized(boolean flag) {
        this.emphasized = flag;
    }

    /** The button's height: a toolbar size is that many units high. */
    public void setHeight(Color2 color2) {
        this.height = color2;
        super.setHeight(new FixedSize(color2.getId()));
    }

    public void setHeight(FixedSize fixedSize) {
        this.height = fixedSize;
        super.setHeight(fixedSize);
    }

    public void setHighlighted(boolean flag) {
        this.highlighted = flag;
    }

    public void setHorizontalAlignment(float factor) {
        this.horizontalAlignment = factor;
    }

    /** The colour the button's icon is drawn in. */
    public void setColor(Color2 color) {
        this.color = color;
        repaint();
    }

    /** How the button is drawn: its frame and background in each state. */
    public void setButtonLook(ButtonLook look) {
        this.look = look;
        repaint();
    }

    public void setIcon(String text) {
        this.icon = text;
    }

    public void setStyle(IconButtonStyle iconButtonStyle) {
        this.style = iconButtonStyle;
    }

    public void setStyleClass(String text) {
        this.styleClass = text;
    }

    public void setStyleClass(Object object) {
        this.styleClass = object;
    }

    public void setStyleName(String text) {
        this.styleName = text;
    }

    public void setTooltip(String text) {
        this.tooltip = text;
        super.setTooltip(text);
    }

    public void setVerticalAlignment(float factor) {
        this.verticalAlignment = factor;
    }

    /** The button's width: a toolbar size is that many units wide. */
    public void setWidth(Color2 color2) {
        this.width = color2;
        super.setWidth(new FixedSize(color2.getId()));
    }

    public BooleanSetting2 visibleProperty() {
        return visibleModel;
    }

    public static Button create() {
        return new Button();
    }

    public static Button create(String text, Runnable runnable) {
        return new Button(text, runnable);
    }

    public static Button createWithLabel(String text) {
        return new Button(text);
    }

    public static Button iconButton() {
        return new Button();
    }

    public static Button withText(String text) {
        return new Button(text);
    }

    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
        repaint();
    }

    private String description;
    private ClickHandler clickHandler;

    /** What the button does, as assistive tools and tooltips describe it. */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** Runs on each click of the button, after its action. */
    public void setClickHandler(ClickHandler handler) {
        this.clickHandler = handler;
    }

    /** A button showing the content, whose clicks go to the handler. */
    public static Button createWithContent(Component content, ClickHandler handler) {
        final Button button = new Button();
        button.setContent(content);
        button.setClickHandler(handler);
        return button;
    }

    /** Draws the button's frame and its text, under its content. */
    @Override
    protected void paintContent(com.drarovan.graphics.GraphicsContext graphics) {
        TextButton.paintButton(graphics, this, text, false);
        super.paintContent(graphics);
    }

    /**
     * A button is as large as its content, or else its text; one that shows only its icon is as
     * large as the icon: a square a line of text high.
     */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        if (!getChildComponents().isEmpty()) {
            return super.measure();
        }
        if (icon != null && (text == null || text.isEmpty())) {
            return measureLineSquare();
        }
        return measureText(text);
    }

    /** A press of the selection button on an enabled button starts a click of it. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && enabledModel.getBoolValue()) {
            return ClickInteraction.running(this, this::click);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /** A click: runs the action, then the click handler. */
    public void click() {
        if (runnable != null) {
            runnable.run();
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
        if (clickHandler != null) {
            clickHandler.onClick(this);
        }
    }
}
