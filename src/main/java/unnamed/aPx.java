package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPx". It declares no
 * properties of its own.
 */
public class aPx extends Device2<Object> {

    public static final aPx INSTANCE = new aPx();

    private aPx() {
        super("aPx", 0);
    }
}
