package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fJj". It declares no
 * properties of its own.
 */
public class fJj extends Device2<Object> {

    public static final fJj INSTANCE = new fJj();

    private fJj() {
        super("fJj", 0);
    }
}
