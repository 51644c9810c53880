package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "hA". It declares no
 * properties of its own.
 */
public class hA extends Device2<Object> {

    public static final hA INSTANCE = new hA();

    private hA() {
        super("hA", 0);
    }
}
