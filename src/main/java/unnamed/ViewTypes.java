package unnamed;

/**
 * The view types that lanes report.
 */
public final class ViewTypes {

    private ViewTypes() {
    }

    /** The view type of automation lanes. */
    public static ViewType forAutomation() {
        return ViewType.INSTANCE;
    }
}
