package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aTc". It declares no
 * properties of its own.
 */
public class aTc extends Device2<Object> {

    public static final aTc INSTANCE = new aTc();

    private aTc() {
        super("aTc", 0);
    }
}
