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
        if (labelProvider != null) {
            final LabelValue label = labelProvider.getLabel(value);
            return label != null ? String.valueOf(label.getValue()) : "";
        }
        return String.valueOf(value);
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
