package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "DWa". It declares no
 * properties of its own.
 */
public class DWa extends Device2<Object> {

    public static final DWa INSTANCE = new DWa();

    private DWa() {
        super("DWa", 0);
    }
}
