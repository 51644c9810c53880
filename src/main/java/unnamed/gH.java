package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "gH". It declares no
 * properties of its own.
 */
public class gH extends Device2<Object> {

    public static final gH INSTANCE = new gH();

    private gH() {
        super("gH", 0);
    }
}
