package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "g". It declares no
 * properties of its own.
 */
public class g extends Device2<Object> {

    public static final g INSTANCE = new g();

    private g() {
        super("g", 0);
    }
}
