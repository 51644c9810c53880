package unnamed;

/**
 * A row of an options list that runs its action when clicked: its title slot sets the text it
 * shows, its description slot the tooltip, and its enabled slot whether it can be clicked.
 */
public class ToggleRowWidget extends ButtonWidget {

    private final SimpleValue titleSlot = new SimpleValue();
    private final SimpleValue descriptionSlot = new SimpleValue();
    private final SimpleValue enabledSlot = new SimpleValue(Boolean.TRUE);
    private RowStyle style;

    /** Create a new, initialized row. */
    public static ToggleRowWidget create() {
        final ToggleRowWidget row = new ToggleRowWidget();
        row.initWidget();
        row.onReset();
        return row;
    }

    protected ToggleRowWidget() {
        titleSlot.addListener(event -> {
            final Object title = titleSlot.getValue();
            setLabel(title == null ? null : title.toString());
        });
        descriptionSlot.addListener(event -> {
            final Object text = descriptionSlot.getValue();
            setTooltip(text == null ? null : text.toString());
        });
        enabledSlot.addListener(event -> setEnabled(!Boolean.FALSE.equals(enabledSlot.getValue())));
    }

    /** The title text, bound to a value that follows the option. */
    public SimpleValue getTitleSlot() {
        return titleSlot;
    }

    /** The description, shown as the row's tooltip. */
    public SimpleValue getDescriptionSlot() {
        return descriptionSlot;
    }

    /** Whether the row can be clicked, bound to the setting that allows the option. */
    public SimpleValue getEnabledSlot() {
        return enabledSlot;
    }

    /** The look of the row in its list. */
    public void setStyle(final RowStyle style) {
        this.style = style;
        repaint();
    }
}
