package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "IA". It declares no
 * properties of its own.
 */
public class IA extends Device2<Object> {

    public static final IA INSTANCE = new IA();

    private IA() {
        super("IA", 0);
    }
}
