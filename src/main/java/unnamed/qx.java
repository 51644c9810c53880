package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qx". It declares no
 * properties of its own.
 */
public class qx extends Device2<Object> {

    public static final qx INSTANCE = new qx();

    private qx() {
        super("qx", 0);
    }
}
