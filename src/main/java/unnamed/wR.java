package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "wR". It declares no
 * properties of its own.
 */
public class wR extends Device2<Object> {

    public static final wR INSTANCE = new wR();

    private wR() {
        super("wR", 0);
    }
}
