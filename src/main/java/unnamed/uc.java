package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "uc". It declares no
 * properties of its own.
 */
public class uc extends Device2<Object> {

    public static final uc INSTANCE = new uc();

    private uc() {
        super("uc", 0);
    }
}
