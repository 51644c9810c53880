package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "wN". It declares no
 * properties of its own.
 */
public class wN extends Device2<Object> {

    public static final wN INSTANCE = new wN();

    private wN() {
        super("wN", 0);
    }
}
