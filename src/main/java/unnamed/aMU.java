package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aMU". It declares no
 * properties of its own.
 */
public class aMU extends Device2<Object> {

    public static final aMU INSTANCE = new aMU();

    private aMU() {
        super("aMU", 0);
    }
}
