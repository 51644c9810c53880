package unnamed;

/** Makes the dividers set between the sections of a panel. */
public final class Dividers {

    private Dividers() {
    }

    /** A new horizontal divider line. */
    public static Divider create() {
        return Divider.create();
    }
}
