package unnamed;

/**
 * How a popup menu opens: what it opens relative to, and how it sizes itself.
 */
public final class PopupOptions {
    private final Object context;
    private final SizePolicy sizing;

    public PopupOptions(final Object context, final SizePolicy sizing) {
        this.context = context;
        this.sizing = sizing;
    }

    public Object getContext() {
        return context;
    }

    public SizePolicy getSizing() {
        return sizing;
    }
}
