package unnamed;

/**
 * The theme the track views of the application are painted with.
 */
public final class TrackTheme {

    private TrackTheme() {
    }

    /** The theme of the running user interface, or null while there is none. */
    public static Object current() {
        final AppContext context = AppContext.current();
        final UiContext ui = context != null ? context.getUiContext() : null;
        return ui != null ? ui.getTheme() : null;
    }
}
