package unnamed;

/**
 * A widget to choose one of the values of a choice setting, shown through a label provider.
 * Choosing sets the setting; the widget follows changes of the setting.
 */
public class ChoiceWidget extends EditorStyle {
    private final ValueCell choice;
    private LabelProvider labelProvider;
    private EventHandlers changeHandler;
    private Handlers handler;
    private WidgetId id;

    protected ChoiceWidget(final ValueCell choice) {
        this.choice = choice;
        choice.addListener(event -> repaint());
    }

    public static ChoiceWidget create(final ValueCell choice) {
        return new ChoiceWidget(choice);
    }

    public Object getSelected() {
        return choice.getValue();
    }

    public void select(final Object value) {
        choice.setValue(value);
    }

    /** The label of a value, from the label provider or the value itself. */
    public String getLabel(final Object value) {
        return MenuPopup.label(labelProvider, value);
    }

    /** As wide as the widest label of the setting's values. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return MenuPopup.measureChoices(this, MenuPopup.enumChoices(choice.getValue()), choice.getValue(), this::getLabel);
    }

    /** Draws the label of the value chosen in the widget's frame, as a button draws its text. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        TextButton.paintButton(graphics, this, getLabel(getSelected()), false);
    }

    /** A click opens the menu of the setting's values; the one clicked is chosen. */
    @Override
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled()) {
            return MenuPopup.chooser(this, MenuPopup.enumChoices(choice.getValue()), this::getLabel, this::select);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    public void setLabelProvider(final LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        repaint();
    }

    public void setChangeHandler(final EventHandlers changeHandler) {
        this.changeHandler = changeHandler;
    }

    public void setHandler(final Handlers handler) {
        this.handler = handler;
    }

    public void setId(final WidgetId id) {
        this.id = id;
    }
}
