package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "KU". It declares no
 * properties of its own.
 */
public class KU extends Device2<Object> {

    public static final KU INSTANCE = new KU();

    private KU() {
        super("KU", 0);
    }
}
