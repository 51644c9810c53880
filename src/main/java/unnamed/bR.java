package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "bR". It declares no
 * properties of its own.
 */
public class bR extends Device2<Object> {

    public static final bR INSTANCE = new bR();

    private bR() {
        super("bR", 0);
    }
}
