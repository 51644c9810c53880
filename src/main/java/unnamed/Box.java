package unnamed;

/**
 * A box that holds its children one after the other, spacing apart, inside its margins: in a
 * column (column, vertical, verticalOf, create) or a row (row, horizontal, rowOf). Each child sits
 * across the line by its own alignment, or by the box's content alignment when it has one; a
 * centred box places the line in the middle of spare room.
 */
public class Box extends WidgetNode {
    private RowStyle rowStyle;
    private boolean vertical = true;
    private boolean contentAligned;
    private final java.util.List<Slot> slots = new java.util.ArrayList<Slot>();
    private long amount;
    private final BooleanSetting2 enabledModel = new BooleanSetting2(true);
    private Color2 background;
    private boolean centered;
    private float contentAlignment;
    private int gap;
    private float horizontalAlignment;
    private int spacing;
    private float split;
    private boolean stretch;
    private float verticalAlignment;
    private float weight;
    private int value;
    private Label label;
    private Component[] widgets;
    private TextLabel textLabel;
    private WrappingLabel wrappingLabel;

    public Box() {
    }

    public Box(int value) {
        this.value = value;
    }

    public Box(int value, Label label) {
        this.value = value;
        this.label = label;
        add(label);
    }

    public Box(int value, Component[] widgets) {
        this.value = value;
        this.widgets = widgets;
        for (final Component widget : widgets) {
            add(widget);
        }
    }

    public Box(int value, TextLabel textLabel, WrappingLabel wrappingLabel) {
        this.value = value;
        this.textLabel = textLabel;
        this.wrappingLabel = wrappingLabel;
        add(textLabel);
        add(wrappingLabel);
    }

    /** A row of the box's kind (rows are made by row, horizontal and rowOf). */
    private Box inRow() {
        vertical = false;
        return this;
    }

    /** Lays the children out in a line inside the margins (the margins as PaddedBox takes them). */
    @Override
    protected void layoutChildren() {
        final long left = toScaled(getLeftMargin());
        final long top = toScaled(getTopMargin());
        final long width = Math.max(0, getWidth() - left - toScaled(getRightMargin()));
        final long height = Math.max(0, getHeight() - top - toScaled(getBottomMargin()));
        final float along = centered ? 0.5f : vertical ? verticalAlignment : horizontalAlignment;
        layoutInLine(getChildComponents(), vertical, gap(), along, contentAligned ? contentAlignment : -1.0f, left, top,
            width, height);
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        final com.drarovan.base.geom.LongSize line = measureLine(getChildComponents(), vertical, gap());
        return new com.drarovan.base.geom.LongSize(
            line.getWidth() + toScaled(getLeftMargin()) + toScaled(getRightMargin()),
            line.getHeight() + toScaled(getTopMargin()) + toScaled(getBottomMargin()));
    }

    /** The space between two children: the spacing the box was made with, or set since. */
    private long gap() {
        return spacing > 0 ? spacing : gap > 0 ? gap : value;
    }

    public void add(Component component) {
        ((Component) component).setParent(this);
    }

    public void add(TextLabel textLabel) {
        ((Component) textLabel).setParent(this);
    }

    public void add(SerialField serialField) {
        ((Component) serialField).setParent(this);
    }

    public void add(TextInput textInput) {
        ((Component) textInput).setParent(this);
    }

    public void add(ReportPanel reportPanel) {
        ((Component) reportPanel).setParent(this);
    }

    public void add(TextButton textButton) {
        ((Component) textButton).setParent(this);
    }

    public void add(LoadingWidget loadingWidget) {
        ((Component) loadingWidget).setParent(this);
    }

    public void add(EditorStyle editorStyle) {
        ((Component) editorStyle).setParent(this);
    }

    public void add(ObjectBase objectBase) {
        ((Component) objectBase).setParent(this);
    }

    public void add(Box box) {
        ((Component) box).setParent(this);
    }

    public void add(ScrollView scrollView) {
        ((Component) scrollView).setParent(this);
    }

    public void add(TextField textField) {
        ((Component) textField).setParent(this);
    }

    public void add(ChoiceBox choiceBox) {
        ((Component) choiceBox).setParent(this);
    }

    /** Keeps the slot, which is laid out by its owner and not a child of the box. */
    public void add(Slot slot) {
        slots.add(slot);
    }

    public void add(LaneList laneList) {
        ((Component) laneList).setParent(this);
    }

    public void add(PaddedBox paddedBox) {
        ((Component) paddedBox).setParent(this);
    }

    public void add(ControlPainter controlPainter) {
        ((Component) controlPainter).setParent(this);
    }

    public void add(Label label) {
        ((Component) label).setParent(this);
    }

    public void add(ScrollPane scrollPane) {
        ((Component) scrollPane).setParent(this);
    }

    /** Adds room of the given length between the children added before and after it. */
    public void addSpacer(long amount) {
        this.amount = amount;
        final Spacer spacer = Spacer.create();
        spacer.setNaturalSize(new com.drarovan.base.geom.LongSize(amount, amount));
        add(spacer);
    }

    public BooleanSetting2 enabledProperty() {
        return enabledModel;
    }

    /** Lays the children out again. */
    public void layOut() {
        requestLayout();
    }

    public void setBackground(Color2 color2) {
        this.background = color2;
    }

    public void setCentered(boolean flag) {
        this.centered = flag;
        requestLayout();
    }

    /** Where the children sit across the line, from 0 (start) to 1 (end). */
    public void setContentAlignment(float factor) {
        this.contentAlignment = factor;
        this.contentAligned = true;
        requestLayout();
    }

    public void setGap(int value) {
        this.gap = value;
        requestLayout();
    }

    /** Where the box sits in room wider than itself, and where its row sits in spare width. */
    public void setHorizontalAlignment(float factor) {
        this.horizontalAlignment = factor;
        super.setHorizontalAlignment(factor);
    }

    public void setSpacing(int value) {
        this.spacing = value;
        requestLayout();
    }

    public void setSplit(float factor) {
        this.split = factor;
    }

    public void setStretch(boolean flag) {
        this.stretch = flag;
    }

    /** Where the box sits in room higher than itself, and where its column sits in spare height. */
    public void setVerticalAlignment(float factor) {
        this.verticalAlignment = factor;
        super.setVerticalAlignment(factor);
    }

    public void setWeight(float factor) {
        this.weight = factor;
    }

    public static Box column() {
        return new Box();
    }

    public static Box column(int value) {
        return new Box(value);
    }

    public static Box columnWithSpacing(int value) {
        return new Box(value);
    }

    public static Box create() {
        return new Box();
    }

    public static Box create(int value) {
        return new Box(value);
    }

    public static Box createSpaced(int value) {
        return new Box(value);
    }

    public static Box horizontal() {
        return new Box().inRow();
    }

    public static Box horizontal(int value) {
        return new Box(value).inRow();
    }

    public static Box row() {
        return new Box().inRow();
    }

    public static Box row(int value) {
        return new Box(value).inRow();
    }

    public static Box rowOf(int value, Component[] widgets) {
        return new Box(value, widgets).inRow();
    }

    public static Box rowOf(int value, Label label) {
        return new Box(value, label).inRow();
    }

    public static Box rowWithSpacing(int value) {
        return new Box(value).inRow();
    }

    public static Box vertical() {
        return new Box();
    }

    public static Box vertical(int value) {
        return new Box(value);
    }

    public static Box verticalOf(int value, TextLabel textLabel, WrappingLabel wrappingLabel) {
        return new Box(value, textLabel, wrappingLabel);
    }

    public void setStyle(RowStyle rowStyle) {
        this.rowStyle = rowStyle;
        repaint();
    }

    /** Takes the component out of the box. */
    public void remove(Component component) {
        if (component.getParent() == this) {
            component.setParent(null);
        }
    }
}
