package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HU". It declares no
 * properties of its own.
 */
public class HU extends Device2<Object> {

    public static final HU INSTANCE = new HU();

    private HU() {
        super("HU", 0);
    }
}
