package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ca". It declares no
 * properties of its own.
 */
public class ca extends Device2<Object> {

    public static final ca INSTANCE = new ca();

    private ca() {
        super("ca", 0);
    }
}
