package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "KP". It declares no
 * properties of its own.
 */
public class KP extends Device2<Object> {

    public static final KP INSTANCE = new KP();

    private KP() {
        super("KP", 0);
    }
}
