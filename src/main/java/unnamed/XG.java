package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "XG". It declares no
 * properties of its own.
 */
public class XG extends Device2<Object> {

    public static final XG INSTANCE = new XG();

    private XG() {
        super("XG", 0);
    }
}
