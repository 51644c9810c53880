package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "gN". It declares no
 * properties of its own.
 */
public class gN extends Device2<Object> {

    public static final gN INSTANCE = new gN();

    private gN() {
        super("gN", 0);
    }
}
