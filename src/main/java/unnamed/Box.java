package unnamed;

/**
 * Box widget, as its callers build and set it up.
 */
public class Box extends WidgetNode {
    private RowStyle rowStyle;
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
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
    }

    public Box(int value, Component[] widgets) {
        this.value = value;
        this.widgets = widgets;
        for (final Component widget : widgets) {
            children.add(widget);
        }
    }

    public Box(int value, TextLabel textLabel, WrappingLabel wrappingLabel) {
        this.value = value;
        this.textLabel = textLabel;
        this.wrappingLabel = wrappingLabel;
    }

    public void add(Component component) {
        children.add(component);
    }

    public void add(TextLabel textLabel) {
        children.add(textLabel);
    }

    public void add(SerialField serialField) {
        children.add(serialField);
    }

    public void add(TextInput textInput) {
        children.add(textInput);
    }

    public void add(ReportPanel reportPanel) {
        children.add(reportPanel);
    }

    public void add(TextButton textButton) {
        children.add(textButton);
    }

    public void add(LoadingWidget loadingWidget) {
        children.add(loadingWidget);
    }

    public void add(EditorStyle editorStyle) {
        children.add(editorStyle);
    }

    public void add(ObjectBase objectBase) {
        children.add(objectBase);
    }

    public void add(Box box) {
        children.add(box);
    }

    public void add(ScrollView scrollView) {
        children.add(scrollView);
    }

    public void add(TextField textField) {
        children.add(textField);
    }

    public void add(ChoiceBox choiceBox) {
        children.add(choiceBox);
    }

    public void add(Slot slot) {
        children.add(slot);
    }

    public void add(LaneList laneList) {
        children.add(laneList);
    }

    public void add(PaddedBox paddedBox) {
        children.add(paddedBox);
    }

    public void add(ControlPainter controlPainter) {
        children.add(controlPainter);
    }

    public void add(Label label) {
        children.add(label);
    }

    public void add(ScrollPane scrollPane) {
        children.add(scrollPane);
    }

    public void addSpacer(long amount) {
        this.amount = amount;
    }

    public BooleanSetting2 enabledProperty() {
        return enabledModel;
    }

    public void layOut() {
    }

    public void setBackground(Color2 color2) {
        this.background = color2;
    }

    public void setCentered(boolean flag) {
        this.centered = flag;
    }

    public void setContentAlignment(float factor) {
        this.contentAlignment = factor;
    }

    public void setGap(int value) {
        this.gap = value;
    }

    public void setHorizontalAlignment(float factor) {
        this.horizontalAlignment = factor;
    }

    public void setSpacing(int value) {
        this.spacing = value;
    }

    public void setSplit(float factor) {
        this.split = factor;
    }

    public void setStretch(boolean flag) {
        this.stretch = flag;
    }

    public void setVerticalAlignment(float factor) {
        this.verticalAlignment = factor;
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
        return new Box();
    }

    public static Box horizontal(int value) {
        return new Box(value);
    }

    public static Box row() {
        return new Box();
    }

    public static Box row(int value) {
        return new Box(value);
    }

    public static Box rowOf(int value, Component[] widgets) {
        return new Box(value, widgets);
    }

    public static Box rowOf(int value, Label label) {
        return new Box(value, label);
    }

    public static Box rowWithSpacing(int value) {
        return new Box(value);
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
        children.remove(component);
    }
}
