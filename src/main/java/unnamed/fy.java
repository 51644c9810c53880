package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fy". It declares no
 * properties of its own.
 */
public class fy extends Device2<Object> {

    public static final fy INSTANCE = new fy();

    private fy() {
        super("fy", 0);
    }
}
