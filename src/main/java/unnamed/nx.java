package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "nx". It declares no
 * properties of its own.
 */
public class nx extends Device2<Object> {

    public static final nx INSTANCE = new nx();

    private nx() {
        super("nx", 0);
    }
}
