package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "iF". It declares no
 * properties of its own.
 */
public class iF extends Device2<Object> {

    public static final iF INSTANCE = new iF();

    private iF() {
        super("iF", 0);
    }
}
