package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "TGU". It declares no
 * properties of its own.
 */
public class TGU extends Device2<Object> {

    public static final TGU INSTANCE = new TGU();

    private TGU() {
        super("TGU", 0);
    }
}
