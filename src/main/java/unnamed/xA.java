package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "xA". It declares no
 * properties of its own.
 */
public class xA extends Device2<Object> {

    public static final xA INSTANCE = new xA();

    private xA() {
        super("xA", 0);
    }
}
