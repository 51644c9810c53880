package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSa". It declares no
 * properties of its own.
 */
public class aSa extends Device2<Object> {

    public static final aSa INSTANCE = new aSa();

    private aSa() {
        super("aSa", 0);
    }
}
