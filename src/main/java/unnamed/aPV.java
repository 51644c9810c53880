package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPV". It declares no
 * properties of its own.
 */
public class aPV extends Device2<Object> {

    public static final aPV INSTANCE = new aPV();

    private aPV() {
        super("aPV", 0);
    }
}
