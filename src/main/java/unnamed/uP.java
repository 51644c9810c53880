package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "uP". It declares no
 * properties of its own.
 */
public class uP extends Device2<Object> {

    public static final uP INSTANCE = new uP();

    private uP() {
        super("uP", 0);
    }
}
