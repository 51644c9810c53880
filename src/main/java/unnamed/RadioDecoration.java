package unnamed;

/**
 * Radio decoration, as its callers use it.
 */
public class RadioDecoration {

    public RadioDecoration() {
    }

    public static RadioDecoration get() {
        return new RadioDecoration();
    }
}
