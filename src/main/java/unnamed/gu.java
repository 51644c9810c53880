package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "gu". It declares no
 * properties of its own.
 */
public class gu extends Device2<Object> {

    public static final gu INSTANCE = new gu();

    private gu() {
        super("gu", 0);
    }
}
