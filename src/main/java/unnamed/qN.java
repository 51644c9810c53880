package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qN". It declares no
 * properties of its own.
 */
public class qN extends Device2<Object> {

    public static final qN INSTANCE = new qN();

    private qN() {
        super("qN", 0);
    }
}
