package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "FP". It declares no
 * properties of its own.
 */
public class FP extends Device2<Object> {

    public static final FP INSTANCE = new FP();

    private FP() {
        super("FP", 0);
    }
}
