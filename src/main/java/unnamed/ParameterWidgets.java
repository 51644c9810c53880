package unnamed;

/**
 * Makes the widgets of parameter-list entries.
 */
public final class ParameterWidgets {

    private ParameterWidgets() {
    }

    /** A widget with no entry yet; setParameter gives it one. */
    public static ParameterEntryWidget create() {
        return new ParameterEntryWidget();
    }
}
