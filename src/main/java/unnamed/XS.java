package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "XS". It declares no
 * properties of its own.
 */
public class XS extends Device2<Object> {

    public static final XS INSTANCE = new XS();

    private XS() {
        super("XS", 0);
    }
}
