package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "hbo". It declares no
 * properties of its own.
 */
public class hbo extends Device2<Object> {

    public static final hbo INSTANCE = new hbo();

    private hbo() {
        super("hbo", 0);
    }
}
