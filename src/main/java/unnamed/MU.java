package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "MU". It declares no
 * properties of its own.
 */
public class MU extends Device2<Object> {

    public static final MU INSTANCE = new MU();

    private MU() {
        super("MU", 0);
    }
}
