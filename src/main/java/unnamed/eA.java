package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "eA". It declares no
 * properties of its own.
 */
public class eA extends Device2<Object> {

    public static final eA INSTANCE = new eA();

    private eA() {
        super("eA", 0);
    }
}
