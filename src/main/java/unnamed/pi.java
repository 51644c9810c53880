package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "pi". It declares no
 * properties of its own.
 */
public class pi extends Device2<Object> {

    public static final pi INSTANCE = new pi();

    private pi() {
        super("pi", 0);
    }
}
