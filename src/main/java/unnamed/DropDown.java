package unnamed;

/**
 * A drop-down list: it shows the item selected, and a click opens the menu of the items, where the
 * one clicked is selected.
 */
public class DropDown extends Component {
    private Length preferredWidth;
    private FixedSize width;
    private java.util.function.Consumer consumer;
    private String text;
    private FixedSize height;
    private LabelProvider labelProvider;
    private Sizing sizePolicy;
    private String tooltip;
    private MeterSource meterSource;
    private final ValueCell selection = new ValueCell(null);
    private Object[] objects;

    public DropDown(MeterSource meterSource, Object[] objects) {
        this.meterSource = meterSource;
        this.objects = objects;
        if (meterSource != null) {
            selection.setValue(meterSource.getValue());
        }
        selection.addListener(event -> {
            if (this.meterSource != null && this.meterSource.isSettable()) {
                this.meterSource.setValue(selection.getValue());
            }
            if (consumer != null) {
                consumer.accept(selection.getValue());
            }
            repaint();
        });
    }

    public void addSelectionListener(java.util.function.Consumer consumer) {
        this.consumer = consumer;
    }

    /** Shows the items of the list. */
    public void setItems(java.util.List items) {
        objects = items.toArray();
        repaint();
    }

    /** Selects the item equal to the value; a value that is no item leaves the selection. */
    public void selectValue(String text) {
        for (Object item : objects) {
            if (item != null && item.equals(text)) {
                selection.setValue(item);
                return;
            }
        }
    }

    /** The label of an item: the label provider's, else its own text. */
    public String getLabel(Object item) {
        return MenuPopup.label(labelProvider, item);
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return MenuPopup.measureChoices(this, java.util.Arrays.asList(objects), selection.getValue(), this::getLabel);
    }

    /** Draws the label of the item selected in the list's frame, as a button draws its text. */
    @Override
    protected void paint(com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        TextButton.paintButton(graphics, this, getLabel(selection.getValue()), false);
    }

    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled()) {
            return MenuPopup.chooser(this, java.util.Arrays.asList(objects), this::getLabel, selection::setValue);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /** The selected item. */
    public ValueCell selectionProperty() {
        return selection;
    }

    public void setHeight(FixedSize fixedSize) {
        this.height = fixedSize;
    }

    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    public void setSizePolicy(Sizing sizing) {
        this.sizePolicy = sizing;
    }

    public void setTooltip(String text) {
        this.tooltip = text;
    }

    public static DropDown create(MeterSource meterSource, Object[] objects) {
        return new DropDown(meterSource, objects);
    }

    public void setWidth(FixedSize width) {
        this.width = width;
        repaint();
    }

    public void setPreferredWidth(Length preferredWidth) {
        this.preferredWidth = preferredWidth;
        repaint();
    }
}
