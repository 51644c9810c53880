package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "KL". It declares no
 * properties of its own.
 */
public class KL extends Device2<Object> {

    public static final KL INSTANCE = new KL();

    private KL() {
        super("KL", 0);
    }
}
