package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aNy". It declares no
 * properties of its own.
 */
public class aNy extends Device2<Object> {

    public static final aNy INSTANCE = new aNy();

    private aNy() {
        super("aNy", 0);
    }
}
