package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "FM". It declares no
 * properties of its own.
 */
public class FM extends Device2<Object> {

    public static final FM INSTANCE = new FM();

    private FM() {
        super("FM", 0);
    }
}
