package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "SzD". It declares no
 * properties of its own.
 */
public class SzD extends Device2<Object> {

    public static final SzD INSTANCE = new SzD();

    private SzD() {
        super("SzD", 0);
    }
}
