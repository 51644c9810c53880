package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "xGQ". It declares no
 * properties of its own.
 */
public class xGQ extends Device2<Object> {

    public static final xGQ INSTANCE = new xGQ();

    private xGQ() {
        super("xGQ", 0);
    }
}
