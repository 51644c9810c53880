package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "acD". It declares no
 * properties of its own.
 */
public class acD extends Device2<Object> {

    public static final acD INSTANCE = new acD();

    private acD() {
        super("acD", 0);
    }
}
