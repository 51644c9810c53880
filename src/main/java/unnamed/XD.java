package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "XD". It declares no
 * properties of its own.
 */
public class XD extends Device2<Object> {

    public static final XD INSTANCE = new XD();

    private XD() {
        super("XD", 0);
    }
}
