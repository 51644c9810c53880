package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "gq". It declares no
 * properties of its own.
 */
public class gq extends Device2<Object> {

    public static final gq INSTANCE = new gq();

    private gq() {
        super("gq", 0);
    }
}
