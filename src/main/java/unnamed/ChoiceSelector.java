package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A control that selects one of its items; the items are shown with the labels and tooltips of
 * the providers, and the selected item is a value that can be bound.
 */
public class ChoiceSelector<T> extends Component {
    private final ValueCell value = new ValueCell(null);
    private List<T> items = Collections.emptyList();
    private LabelProvider labelProvider;
    private TooltipProvider tooltipProvider;
    private String tooltip;

    public ChoiceSelector() {
    }

    public static <T> ChoiceSelector<T> create() {
        return new ChoiceSelector<T>();
    }

    public void setItems(T[] items) {
        this.items = Arrays.asList(items.clone());
        repaint();
    }

    public List<T> getItems() {
        return items;
    }

    /** The selected item. */
    public ValueCell getValueProperty() {
        return value;
    }

    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        repaint();
    }

    public void setTooltipProvider(TooltipProvider tooltipProvider) {
        this.tooltipProvider = tooltipProvider;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    /** The tooltip for an item: its own, or the selector's. */
    public String getTooltip(T item) {
        final String own = tooltipProvider == null ? null : tooltipProvider.getTooltip(item);
        return own != null ? own : tooltip;
    }

    /** The text an item is shown with. */
    public String getText(T item) {
        return labelProvider == null ? String.valueOf(item) : String.valueOf(labelProvider.getLabel(item).getValue());
    }
}
