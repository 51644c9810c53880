package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "XJ". It declares no
 * properties of its own.
 */
public class XJ extends Device2<Object> {

    public static final XJ INSTANCE = new XJ();

    private XJ() {
        super("XJ", 0);
    }
}
