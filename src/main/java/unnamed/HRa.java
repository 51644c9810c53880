package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HRa". It declares no
 * properties of its own.
 */
public class HRa extends Device2<Object> {

    public static final HRa INSTANCE = new HRa();

    private HRa() {
        super("HRa", 0);
    }
}
