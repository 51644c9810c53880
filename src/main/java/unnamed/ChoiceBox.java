package unnamed;

import java.util.List;

/**
 * A choice among options: it shows the label of the one selected, and a click opens the menu of
 * the options, where the one clicked is selected.
 */
public class ChoiceBox extends Component {
    private final ValueCell selection = new ValueCell(null);
    private final ValueBindings bindings = new ValueBindings();
    private java.util.function.Consumer consumer;
    private final BooleanSetting2 enabledModel = new BooleanSetting2(true);
    private int[] ints;
    private boolean fillWidth;
    private LabelProvider labelProvider;
    private List options;
    private Sizing sizePolicy;

    public ChoiceBox() {
        selection.addListener(event -> {
            repaint();
            if (consumer != null) {
                consumer.accept(event);
            }
        });
    }

    public void addSelectionListener(java.util.function.Consumer consumer) {
        this.consumer = consumer;
    }

    public BooleanSetting2 enabledProperty() {
        return enabledModel;
    }

    public void select(int[] ints) {
        this.ints = ints;
    }

    public void setFillWidth(boolean flag) {
        this.fillWidth = flag;
    }

    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    public void setOptions(List list) {
        this.options = list;
    }

    public void setSizePolicy(Sizing sizing) {
        this.sizePolicy = sizing;
    }

    public static ChoiceBox create() {
        return new ChoiceBox();
    }

    /** A drop-down list of items to choose one from. */
    public static DropDown createDropDown() {
        return DropDown.create(null, new Object[0]);
    }

    /** A choice among the options whose selection is the value. */
    public static ChoiceBox forValue(Object value, Object[] choices) {
        final ChoiceBox box = forValue(value);
        box.setOptions(java.util.Arrays.asList(choices));
        return box;
    }

    /** A choice whose selection is the value. */
    public static ChoiceBox forValue(Object value) {
        final ChoiceBox box = new ChoiceBox();
        box.bindings.bind(box.selection, value);
        return box;
    }

    /** An enabled choice among the options, with their first choice selected. */
    public static ChoiceBox createEnabled(EnumOptions options) {
        final ChoiceBox box = new ChoiceBox();
        box.setOptions(options.getOptions());
        box.selection.setValue(options.getOptions().get(options.getSelectedIndex()));
        box.enabledModel.setBoolValue(true);
        return box;
    }

    public ValueCell selectionProperty() {
        return selection;
    }

    /** The label of an option: the label provider's, else its own text. */
    public String getLabel(Object option) {
        return MenuPopup.label(labelProvider, option);
    }

    private List<?> choices() {
        return options != null ? options : java.util.Collections.emptyList();
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return MenuPopup.measureChoices(this, choices(), selection.getValue(), this::getLabel);
    }

    /** Draws the label of the option selected in the choice's frame, as a button draws its text. */
    @Override
    protected void paint(com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        TextButton.paintButton(graphics, this, getLabel(selection.getValue()), false);
    }

    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled() && enabledModel.getBoolValue()) {
            return MenuPopup.chooser(this, choices(), this::getLabel, selection::setValue);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }
}
