package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "acJ". It declares no
 * properties of its own.
 */
public class acJ extends Device2<Object> {

    public static final acJ INSTANCE = new acJ();

    private acJ() {
        super("acJ", 0);
    }
}
