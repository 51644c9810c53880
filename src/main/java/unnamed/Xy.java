package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Xy". It declares no
 * properties of its own.
 */
public class Xy extends Device2<Object> {

    public static final Xy INSTANCE = new Xy();

    private Xy() {
        super("Xy", 0);
    }
}
