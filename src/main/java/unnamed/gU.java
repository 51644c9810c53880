package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "gU". It declares no
 * properties of its own.
 */
public class gU extends Device2<Object> {

    public static final gU INSTANCE = new gU();

    private gU() {
        super("gU", 0);
    }
}
