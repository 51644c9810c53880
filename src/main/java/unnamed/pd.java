package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "pd". It declares no
 * properties of its own.
 */
public class pd extends Device2<Object> {

    public static final pd INSTANCE = new pd();

    private pd() {
        super("pd", 0);
    }
}
