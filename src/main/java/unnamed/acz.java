package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "acz". It declares no
 * properties of its own.
 */
public class acz extends Device2<Object> {

    public static final acz INSTANCE = new acz();

    private acz() {
        super("acz", 0);
    }
}
