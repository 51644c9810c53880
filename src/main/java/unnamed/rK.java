package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "rK". It declares no
 * properties of its own.
 */
public class rK extends Device2<Object> {

    public static final rK INSTANCE = new rK();

    private rK() {
        super("rK", 0);
    }
}
