package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HKL". It declares no
 * properties of its own.
 */
public class HKL extends Device2<Object> {

    public static final HKL INSTANCE = new HKL();

    private HKL() {
        super("HKL", 0);
    }
}
