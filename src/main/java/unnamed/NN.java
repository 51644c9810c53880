package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "NN". It declares no
 * properties of its own.
 */
public class NN extends Device2<Object> {

    public static final NN INSTANCE = new NN();

    private NN() {
        super("NN", 0);
    }
}
