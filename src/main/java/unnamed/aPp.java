package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPp". It declares no
 * properties of its own.
 */
public class aPp extends Device2<Object> {

    public static final aPp INSTANCE = new aPp();

    private aPp() {
        super("aPp", 0);
    }
}
