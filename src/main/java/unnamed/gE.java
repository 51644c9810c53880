package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "gE". It declares no
 * properties of its own.
 */
public class gE extends Device2<Object> {

    public static final gE INSTANCE = new gE();

    private gE() {
        super("gE", 0);
    }
}
