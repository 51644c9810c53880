package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "lK". It declares no
 * properties of its own.
 */
public class lK extends Device2<Object> {

    public static final lK INSTANCE = new lK();

    private lK() {
        super("lK", 0);
    }
}
