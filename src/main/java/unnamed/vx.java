package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vx". It declares no
 * properties of its own.
 */
public class vx extends Device2<Object> {

    public static final vx INSTANCE = new vx();

    private vx() {
        super("vx", 0);
    }
}
