package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPD". It declares no
 * properties of its own.
 */
public class aPD extends Device2<Object> {

    public static final aPD INSTANCE = new aPD();

    private aPD() {
        super("aPD", 0);
    }
}
