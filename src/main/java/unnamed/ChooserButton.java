package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A button that shows the chosen item and opens the list of choices: each item is shown with the
 * label, icon and colour its providers give; no choice shows the none label.
 */
public class ChooserButton extends DropDown {
    private boolean autoSize;
    private String noneLabel = "";
    private LabelProvider iconProvider;
    private Function<Object, Object> colorProvider;

    protected ChooserButton() {
        super(null, new Object[0]);
    }

    public static ChooserButton create() {
        return new ChooserButton();
    }

    public void setChoices(final ChoiceList choices) {
        setItems(choices.getChoices());
    }

    public void setChoices(final List<?> choices) {
        setItems(choices);
    }

    public void setChoices(final Object[] choices) {
        setItems(Arrays.asList(choices));
    }

    /** Selects the item, as if it had been chosen. */
    public void select(final Object item) {
        selectionProperty().setValue(item);
    }

    /** Runs the handler with each item chosen. */
    public void setSelectionHandler(final Consumer<Object> handler) {
        addSelectionListener(handler);
    }

    /** Whether the button is as wide as the chosen item's label. */
    public void setAutoSize(final boolean autoSize) {
        this.autoSize = autoSize;
        repaint();
    }

    public boolean isAutoSize() {
        return autoSize;
    }

    public void setNoneLabel(final String noneLabel) {
        this.noneLabel = noneLabel;
        repaint();
    }

    public String getNoneLabel() {
        return noneLabel;
    }

    /** The label of an item as the button shows it: no item shows the none label. */
    @Override
    public String getLabel(final Object item) {
        return item == null ? noneLabel : super.getLabel(item);
    }

    public void setIconProvider(final LabelProvider iconProvider) {
        this.iconProvider = iconProvider;
    }

    /** The icon name of the item, or null. */
    public Object getIcon(final Object item) {
        return iconProvider != null ? iconProvider.getLabel(item).getValue() : null;
    }

    public void setColorProvider(final Function<Object, Object> colorProvider) {
        this.colorProvider = colorProvider;
    }

    public Object getColor(final Object item) {
        return colorProvider != null ? colorProvider.apply(item) : null;
    }
}
