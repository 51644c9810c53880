package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Iq". It declares no
 * properties of its own.
 */
public class Iq extends Device2<Object> {

    public static final Iq INSTANCE = new Iq();

    private Iq() {
        super("Iq", 0);
    }
}
