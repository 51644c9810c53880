package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ju". It declares no
 * properties of its own.
 */
public class Ju extends Device2<Object> {

    public static final Ju INSTANCE = new Ju();

    private Ju() {
        super("Ju", 0);
    }
}
