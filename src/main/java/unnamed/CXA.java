package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "CXA". It declares no
 * properties of its own.
 */
public class CXA extends Device2<Object> {

    public static final CXA INSTANCE = new CXA();

    private CXA() {
        super("CXA", 0);
    }
}
