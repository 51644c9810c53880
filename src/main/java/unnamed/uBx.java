package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "uBx". It declares no
 * properties of its own.
 */
public class uBx extends Device2<Object> {

    public static final uBx INSTANCE = new uBx();

    private uBx() {
        super("uBx", 0);
    }
}
