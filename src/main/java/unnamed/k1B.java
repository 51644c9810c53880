package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "k1B". It declares no
 * properties of its own.
 */
public class k1B extends Device2<Object> {

    public static final k1B INSTANCE = new k1B();

    private k1B() {
        super("k1B", 0);
    }
}
