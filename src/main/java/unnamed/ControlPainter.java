package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.ramona.core.ValueKey;
import com.drarovan.ramona.core.ValueObject;

/**
 * Control painter widget, as its callers build and set it up. A painter that shows only its icon
 * is a button as large as the icon (a square a line of text high), drawn with its frame, filled in
 * the accent colour while selected; clicked while enabled, a toggle flips its selected state (and
 * the value bound to it), another runs its action.
 */
public class ControlPainter extends ContentWidget {
    private final BooleanSetting2 enabledModel = new BooleanSetting2(true);
    private Object activeSlot;
    private Object binding;
    private Object button;
    private Object control;
    private Object dragHandle;
    private Object iconSlot;
    private Object labelTarget;
    private Object region;
    private Object row;
    private Object slot;
    private Object styleTarget;
    private Object target;
    private Object title;
    private Object valueModel;
    private final BooleanSetting2 hoveredModel = new BooleanSetting2(false);
    private final BooleanSetting2 selectedModel = new BooleanSetting2(false);
    private String accessibleLabel;
    private Runnable action;
    private ButtonLook buttonStyle;
    private Runnable clickAction;
    private Color2 color;
    private Themes colors;
    private Object controlWidth;
    private String description;
    private Object heightPolicy;
    private Object icon;
    private String iconName;
    private String iconPath;
    private String label;
    private Runnable lazyBinding;
    private Runnable listener;
    private PaintMode mode;
    private PaintMode alignment;
    private float opacity;
    private final ValueCell opacityValue = new ValueCell(Float.valueOf(1.0f));
    private String resource;
    private boolean selected;
    private float spacing;
    private Object style;
    private String styleName;
    private String text;
    private Color2 textColor;
    private TextStyle textStyle;
    private boolean toggleable;
    private String tooltip;
    private Object widthPolicy;
    private ValueObject valueObject;
    private Component component;
    private IconSource iconSource;

    public ControlPainter() {
    }

    public ControlPainter(ValueObject valueObject) {
        this.valueObject = valueObject;
    }

    public ControlPainter(String text) {
        this.text = text;
    }

    public ControlPainter(Component component, IconSource iconSource) {
        this.component = component;
        this.iconSource = iconSource;
    }

    public BooleanSetting2 enabledProperty() {
        return enabledModel;
    }

    /** Whether the painter is on, as a value that can be bound; a toggleable painter's click flips it. */
    public Object getActiveSlot() {
        if (activeSlot == null) {
            final ValueCell active = new ValueCell(Boolean.FALSE);
            active.addListener(event -> repaint());
            activeSlot = active;
        }
        return activeSlot;
    }

    public Object getBinding() {
        return binding;
    }

    /** The button the painter is: its selected state, as a value controls are bound to. */
    public Object getButton() {
        return button != null ? button : selectedModel;
    }

    /** The value a setting is bound to: the painter's on state, unless another control was given. */
    public Object getControl() {
        return control != null ? control : selectedModel;
    }

    /** The part a drag of the painter starts on: the painter itself unless another handle was given. */
    public Object getDragHandle() {
        return dragHandle != null ? dragHandle : this;
    }

    /** Whether the control can be used; bound values follow and set it. */
    public BooleanSetting2 getEnabledState() {
        return enabledModel;
    }

    /** The name of the icon the painter shows, as a value that can be bound. */
    public Object getIconSlot() {
        if (iconSlot == null) {
            final ValueCell icon = new ValueCell(null);
            icon.addListener(event -> repaint());
            iconSlot = icon;
        }
        return iconSlot;
    }

    /** Whether the painter's active slot is on. */
    private boolean isOn() {
        return activeSlot != null && Boolean.TRUE.equals(((ValueCell) activeSlot).getValue());
    }

    public Object getLabelTarget() {
        return labelTarget;
    }

    public Object getRegion() {
        return region;
    }

    /** The label row of the painter, created on first use. */
    public Component getRow() {
        if (row == null)
            row = TextLabel.create();
        return (Component) row;
    }

    /** The value slot of the painter, created on first use. */
    public Component getSlot() {
        if (slot == null)
            slot = TextLabel.create();
        return (Component) slot;
    }

    public Object getStyleTarget() {
        return styleTarget;
    }

    public Object getTarget() {
        return target;
    }

    /** What makes the control usable; a condition bound to it enables and disables it. */
    public BooleanSetting2 getTargetBinding() {
        return enabledModel;
    }

    public Object getTitle() {
        return title;
    }

    /** The value the control shows and sets: its on state. */
    public BooleanSetting2 getValueBinding() {
        return selectedModel;
    }

    public Object getValueModel() {
        return valueModel;
    }

    /** The on state of the control, which a toggle's value is bound to. */
    public BooleanSetting2 getWidget() {
        return selectedModel;
    }

    public BooleanSetting2 hoveredProperty() {
        return hoveredModel;
    }

    /** The opacity the painter draws with, from 0 to 1. */
    public ValueCell opacityProperty() {
        return opacityValue;
    }

    public BooleanSetting2 selectedProperty() {
        return selectedModel;
    }

    public void setAccessibleLabel(String text) {
        this.accessibleLabel = text;
    }

    public void setAction(Runnable runnable) {
        this.action = runnable;
    }

    public void setBinding(Binding binding) {
        this.binding = binding;
    }

    public void setButtonStyle(ButtonLook buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    public void setClickAction(Runnable runnable) {
        this.clickAction = runnable;
    }

    public void setColor(Color2 color2) {
        this.color = color2;
    }

    public void setColors(Themes themes) {
        this.colors = themes;
    }

    public void setControlWidth(Object object) {
        this.controlWidth = object;
    }

    public void setDescription(String text) {
        this.description = text;
    }

    public void setHeightPolicy(SizePolicy sizePolicy) {
        this.heightPolicy = sizePolicy;
    }

    public void setHeightPolicy(HeightPolicy heightPolicy) {
        this.heightPolicy = heightPolicy;
    }

    public void setIcon(MenuNode menuNode) {
        this.icon = menuNode;
    }

    public void setIcon(String text) {
        this.icon = text;
    }

    public void setIconName(String text) {
        this.iconName = text;
    }

    public void setIconPath(String text) {
        this.iconPath = text;
    }

    public void setLabel(String text) {
        this.label = text;
    }

    public void setLazyBinding(Runnable runnable) {
        this.lazyBinding = runnable;
    }

    public void setListener(Runnable runnable) {
        this.listener = runnable;
    }

    public void setMode(PaintMode paintMode) {
        this.mode = paintMode;
    }

    /** How the resource is fitted into the control (the mode says where it is placed). */
    public void setAlignment(PaintMode alignment) {
        this.alignment = alignment;
        repaint();
    }

    public void setOpacity(float factor) {
        this.opacity = factor;
        opacityValue.setValue(Float.valueOf(factor));
    }

    public void setResource(String text) {
        this.resource = text;
    }

    public void setSelected(boolean flag) {
        this.selected = flag;
        selectedModel.setValue(Boolean.valueOf(flag));
    }

    public void setSpacing(float factor) {
        this.spacing = factor;
    }

    public void setStyle(ButtonLook buttonStyle) {
        this.style = buttonStyle;
    }

    /** The look whose colours the control is painted in (its frame, background and icon). */
    public void setTheme(ButtonLook look) {
        this.buttonStyle = look;
        repaint();
    }

    public void setStyle(ThemeColor themeColor) {
        this.style = themeColor;
    }

    public void setStyle(PainterStyle painterStyle) {
        this.style = painterStyle;
    }

    public void setStyle(String text) {
        this.style = text;
    }

    /** The style the control's text is drawn in. */
    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
        repaint();
    }

    public void setStyleName(String text) {
        this.styleName = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(Color2 color2) {
        this.textColor = color2;
    }

    public void setTitle(String text) {
        this.title = text;
    }

    public void setToggleable(boolean flag) {
        this.toggleable = flag;
    }

    public void setTooltip(String text) {
        this.tooltip = text;
    }

    public void setWidthPolicy(SizePolicy sizePolicy) {
        this.widthPolicy = sizePolicy;
    }

    public void setWidthPolicy(WidthPolicy widthPolicy) {
        this.widthPolicy = widthPolicy;
    }

    public static ControlPainter create() {
        return new ControlPainter();
    }

    public static ControlPainter create(String text) {
        return new ControlPainter(text);
    }

    /** A painter that draws the component's look with the icon; wrap under the factory name. */
    public static ControlPainter create(Component component, IconSource iconSource) {
        return wrap(component, iconSource);
    }

    public static ControlPainter createBlank() {
        return new ControlPainter();
    }

    public static ControlPainter createLabeled(String text) {
        return new ControlPainter(text);
    }

    public static ControlPainter createPlain() {
        return new ControlPainter();
    }

    public static ControlPainter createToggle(ValueObject valueObject) {
        return new ControlPainter(valueObject);
    }

    public static ControlPainter defaultStyle() {
        return new ControlPainter();
    }

    public static ControlPainter wrap(Component component, IconSource iconSource) {
        return new ControlPainter(component, iconSource);
    }

    private ActionCategory category;
    private Handlers handler;
    private WidgetId id;
    private Paint paint;
    private ViewMode viewMode;

    /**
     * Makes the button a toggle whose selected state follows the value; clicking it sets the value.
     * The binding is the button's own value binding when it has one, else its selected state.
     */
    public void bindToggle(Object binding, BooleanSetting2 value) {
        toggleable = true;
        bind(binding instanceof Listenable ? (Listenable) binding : selectedModel, value);
    }

    /** The component the painter shows: the wrapped one, or the painter itself. */
    public Component getContent() {
        return component != null ? component : this;
    }

    /** The category of actions the button belongs to, for its menus and key map. */
    public void setCategory(ActionCategory category) {
        this.category = category;
    }

    public void setHandler(Handlers handler) {
        this.handler = handler;
    }

    private ValueKey key;

    /** The key of the value property the control shows. */
    public void setKey(ValueKey key) {
        this.key = key;
    }

    /** Clicks on the control go to the handler. */
    public void setHandler(ClickHandler handler) {
        this.clickAction = () -> handler.onClick(this);
    }

    public void setId(WidgetId id) {
        this.id = id;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
        repaint();
    }

    public void setViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
        repaint();
    }

    /** Paints this control in the layer of the given view mode. */
    public void setLayer(ViewMode viewMode) {
        setLayer(viewMode.ordinal());
    }

    /** Stops painting for the target; the painter keeps no target afterwards. */
    public void removeTarget(Object oldTarget) {
        if (oldTarget == target) {
            target = null;
            repaint();
        }
    }

    /**
     * The icon source of a painter wrapping a plain label: the text, tooltip and font of the
     * painter are handed to the label; other content keeps its own, and takes only the tooltip.
     */
    public static final IconSource DEFAULT_ICON_SOURCE = new IconSource() {
        @Override
        public void bindText(final Component component, final String text) {
            if (component instanceof TextLabel) {
                ((TextLabel) component).setText(text);
            }
        }

        @Override
        public void bindTooltip(final Component component, final String tooltip) {
            component.setTooltip(tooltip);
        }

        @Override
        public void bindFont(final Component component, final FontStyle font) {
            if (component instanceof TextLabel) {
                ((TextLabel) component).setFont(font);
            }
        }
    };

    /**
     * A painter without content is as large as its text, at least a square a line of text high; an
     * icon button without text is that square.
     */
    @Override
    protected LongSize measure() {
        if (component != null || !getChildComponents().isEmpty()) {
            return super.measure();
        }
        final LongSize size = measureText(text);
        return new LongSize(Math.max(size.getHeight(), size.getWidth()), size.getHeight());
    }

    /** The painter's frame and text (or blank icon), filled while it is selected or its active slot is on. */
    @Override
    protected void paintContent(com.drarovan.graphics.GraphicsContext graphics) {
        TextButton.paintButton(graphics, this, text, selectedModel.getBoolValue() || isOn());
        super.paintContent(graphics);
    }

    /** A press of the selection button on an enabled painter starts a click of it. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && enabledModel.getBoolValue()) {
            return ClickInteraction.running(this, this::click);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /**
     * A click: a toggle flips its active slot (and the value bound to it) while it has one, else its
     * selected state; the action or click action runs.
     */
    private void click() {
        if (toggleable && activeSlot != null) {
            ((ValueCell) activeSlot).setValue(Boolean.valueOf(!isOn()));
        } else if (toggleable) {
            selectedModel.setValue(Boolean.valueOf(!selectedModel.getBoolValue()));
        }
        if (action != null) {
            action.run();
        }
        if (clickAction != null) {
            clickAction.run();
        }
    }

    /** Takes its look from the theme entry: the style of the entry's name. */
    public void initialize(ThemeKey key) {
        setStyleName(key.getStyleName());
    }
}
