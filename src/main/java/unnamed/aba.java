package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aba". It declares no
 * properties of its own.
 */
public class aba extends Device2<Object> {

    public static final aba INSTANCE = new aba();

    private aba() {
        super("aba", 0);
    }
}
