package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ZF". It declares no
 * properties of its own.
 */
public class ZF extends Device2<Object> {

    public static final ZF INSTANCE = new ZF();

    private ZF() {
        super("ZF", 0);
    }
}
