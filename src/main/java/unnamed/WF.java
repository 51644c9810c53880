package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "WF". It declares no
 * properties of its own.
 */
public class WF extends Device2<Object> {

    public static final WF INSTANCE = new WF();

    private WF() {
        super("WF", 0);
    }
}
