package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSA". It declares no
 * properties of its own.
 */
public class aSA extends Device2<Object> {

    public static final aSA INSTANCE = new aSA();

    private aSA() {
        super("aSA", 0);
    }
}
