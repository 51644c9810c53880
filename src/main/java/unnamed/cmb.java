package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "cmb". It declares no
 * properties of its own.
 */
public class cmb extends Device2<Object> {

    public static final cmb INSTANCE = new cmb();

    private cmb() {
        super("cmb", 0);
    }
}
