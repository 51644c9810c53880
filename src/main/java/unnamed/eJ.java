package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "eJ". It declares no
 * properties of its own.
 */
public class eJ extends Device2<Object> {

    public static final eJ INSTANCE = new eJ();

    private eJ() {
        super("eJ", 0);
    }
}
