package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "gR". It declares no
 * properties of its own.
 */
public class gR extends Device2<Object> {

    public static final gR INSTANCE = new gR();

    private gR() {
        super("gR", 0);
    }
}
