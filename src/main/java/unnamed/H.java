package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "H". It declares no
 * properties of its own.
 */
public class H extends Device2<Object> {

    public static final H INSTANCE = new H();

    private H() {
        super("H", 0);
    }
}
