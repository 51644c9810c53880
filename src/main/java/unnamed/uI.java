package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "uI". It declares no
 * properties of its own.
 */
public class uI extends Device2<Object> {

    public static final uI INSTANCE = new uI();

    private uI() {
        super("uI", 0);
    }
}
