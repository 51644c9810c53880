package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "uU". It declares no
 * properties of its own.
 */
public class uU extends Device2<Object> {

    public static final uU INSTANCE = new uU();

    private uU() {
        super("uU", 0);
    }
}
