package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "io". It declares no
 * properties of its own.
 */
public class io extends Device2<Object> {

    public static final io INSTANCE = new io();

    private io() {
        super("io", 0);
    }
}
