package unnamed;

/**
 * Opens the browser to pick content for a parameter, such as a clip for a launcher slot.
 */
public final class ParameterBrowser {

    private ParameterBrowser() {
    }

    /** Opens it over the component, or centred when there is none. */
    public static void open(final Component owner, final Parameter parameter) {
        BrowserDialog.show(owner, parameter);
    }
}
