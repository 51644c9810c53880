package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "KE". It declares no
 * properties of its own.
 */
public class KE extends Device2<Object> {

    public static final KE INSTANCE = new KE();

    private KE() {
        super("KE", 0);
    }
}
