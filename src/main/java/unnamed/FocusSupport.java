package unnamed;

/**
 * Focus support, as its callers use it.
 */
public class FocusSupport {

    public FocusSupport() {
    }

    public static FocusSupport create() {
        return new FocusSupport();
    }
}
