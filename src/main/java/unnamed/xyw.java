package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "xyw". It declares no
 * properties of its own.
 */
public class xyw extends Device2<Object> {

    public static final xyw INSTANCE = new xyw();

    private xyw() {
        super("xyw", 0);
    }
}
