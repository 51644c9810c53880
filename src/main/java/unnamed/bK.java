package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "bK". It declares no
 * properties of its own.
 */
public class bK extends Device2<Object> {

    public static final bK INSTANCE = new bK();

    private bK() {
        super("bK", 0);
    }
}
