package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "KY". It declares no
 * properties of its own.
 */
public class KY extends Device2<Object> {

    public static final KY INSTANCE = new KY();

    private KY() {
        super("KY", 0);
    }
}
