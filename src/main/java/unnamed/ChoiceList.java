package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The choices of a chooser: an optional automatic item, shown first, and the items.
 */
public class ChoiceList {
    private Object autoItem;
    private final List<Object> items = new ArrayList<>();

    public ChoiceList() {
    }

    public void setAutoItem(final Object autoItem) {
        this.autoItem = autoItem;
    }

    public Object getAutoItem() {
        return autoItem;
    }

    public void setItems(final Collection<?> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setItems(final Object[] items) {
        setItems(java.util.Arrays.asList(items));
    }

    /** The automatic item (when there is one) followed by the items. */
    public List<Object> getChoices() {
        final List<Object> choices = new ArrayList<>();
        if (autoItem != null) {
            choices.add(autoItem);
        }
        choices.addAll(items);
        return choices;
    }

    /** The choices that are options of a choice port, in order. */
    public List<ChoiceOption> getOptions() {
        final List<ChoiceOption> options = new ArrayList<>();
        for (final Object choice : getChoices()) {
            if (choice instanceof ChoiceOption) {
                options.add((ChoiceOption) choice);
            }
        }
        return options;
    }
}
