package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "KI". It declares no
 * properties of its own.
 */
public class KI extends Device2<Object> {

    public static final KI INSTANCE = new KI();

    private KI() {
        super("KI", 0);
    }
}
