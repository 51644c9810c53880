package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aNR". It declares no
 * properties of its own.
 */
public class aNR extends Device2<Object> {

    public static final aNR INSTANCE = new aNR();

    private aNR() {
        super("aNR", 0);
    }
}
