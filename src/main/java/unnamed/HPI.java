package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HPI". It declares no
 * properties of its own.
 */
public class HPI extends Device2<Object> {

    public static final HPI INSTANCE = new HPI();

    private HPI() {
        super("HPI", 0);
    }
}
