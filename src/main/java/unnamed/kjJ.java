package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kjJ". It declares no
 * properties of its own.
 */
public class kjJ extends Device2<Object> {

    public static final kjJ INSTANCE = new kjJ();

    private kjJ() {
        super("kjJ", 0);
    }
}
