package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "DdI". It declares no
 * properties of its own.
 */
public class DdI extends Device2<Object> {

    public static final DdI INSTANCE = new DdI();

    private DdI() {
        super("DdI", 0);
    }
}
