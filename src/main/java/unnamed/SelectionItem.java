package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Reference;

/**
 * Pairs a widget with the source whose description gets edited.
 */
public class SelectionItem implements Context2 {
    private final Component widget;
    private final EntrySource source;

    public SelectionItem(Component widget, EntrySource source) {
        this.widget = widget;
        this.source = source;
    }

    /**
     * Returns the source itself, or the target of a reference source, when it is a choice
     * provider; otherwise null.
     */
    public ChoiceProvider getDescribedObject() {
        if (source instanceof ChoiceProvider) {
            return (ChoiceProvider)source;
        } else if (source instanceof Reference) {
            Context2 target = (Context2) ((Reference)source).getTarget();
            if (target instanceof ChoiceProvider) {
                return (ChoiceProvider)target;
            }
        }
        return null;
    }

    public EntrySource getSource() {
        return source;
    }

    /** The widget that shows the source; it is repainted as the selection moves. */
    public Component getView() {
        return widget;
    }

    /**
     * Equality depends only on the source, so two items with different widgets but the same source
     * are equal. The hash code likewise depends only on the source.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o == null || o.getClass() != getClass()) {
            return false;
        }
        SelectionItem other = (SelectionItem)o;
        return source.equals(other.source);
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }

    /** The title of the item: its source's first entry, resolved to its text; null without one. */
    public String getTitle() {
        final String[] title = new String[1];
        source.visit((resolver, key) -> {
            if (title[0] == null && key != null) {
                title[0] = resolver != null ? resolver.resolveOrFallback(key, true) : key;
            }
        });
        return title[0];
    }

    /** The item is no longer selected: the widget that shows it stops showing it selected. */
    public void unselect() {
        if (widget != null) {
            widget.setSelected(false);
        }
    }

    /** The item is let go of: it keeps nothing of the selection, so it is unselected. */
    public void release() {
        unselect();
    }

    /** The key of the item: its source, which is what makes two items equal. */
    public SelectionKey getKey() {
        return new SelectionKey(source);
    }
}
