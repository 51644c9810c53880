package unnamed;

/**
 * A label shown for searching: a base label with the context or range it is shown in.
 */
public class SearchOwner implements LabelValue {
    private final Object context;
    private final Object base;
    private String text;

    public SearchOwner(final Object context, final Object base) {
        this.context = context;
        this.base = base;
        refresh();
    }

    /** Takes the text again from the base label and the context it is shown with. */
    public void refresh() {
        text = String.valueOf(base) + (context instanceof Number ? " (" + context + ")" : "");
    }

    public Object getContext() {
        return context;
    }

    @Override
    public String toString() {
        return text;
    }
}
