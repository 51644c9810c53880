package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HO". It declares no
 * properties of its own.
 */
public class HO extends Device2<Object> {

    public static final HO INSTANCE = new HO();

    private HO() {
        super("HO", 0);
    }
}
