package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HwM". It declares no
 * properties of its own.
 */
public class HwM extends Device2<Object> {

    public static final HwM INSTANCE = new HwM();

    private HwM() {
        super("HwM", 0);
    }
}
