package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "nK". It declares no
 * properties of its own.
 */
public class nK extends Device2<Object> {

    public static final nK INSTANCE = new nK();

    private nK() {
        super("nK", 0);
    }
}
