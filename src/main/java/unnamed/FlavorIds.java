package unnamed;

/**
 * Ids of the window flavours.
 */
public final class FlavorIds {

    public static final String MAIN = "main";

    private FlavorIds() {
    }
}
