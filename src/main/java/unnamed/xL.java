package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "xL". It declares no
 * properties of its own.
 */
public class xL extends Device2<Object> {

    public static final xL INSTANCE = new xL();

    private xL() {
        super("xL", 0);
    }
}
