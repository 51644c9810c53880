package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "eQ". It declares no
 * properties of its own.
 */
public class eQ extends Device2<Object> {

    public static final eQ INSTANCE = new eQ();

    private eQ() {
        super("eQ", 0);
    }
}
