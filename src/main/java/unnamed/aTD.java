package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aTD". It declares no
 * properties of its own.
 */
public class aTD extends Device2<Object> {

    public static final aTD INSTANCE = new aTD();

    private aTD() {
        super("aTD", 0);
    }
}
