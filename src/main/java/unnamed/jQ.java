package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "jQ". It declares no
 * properties of its own.
 */
public class jQ extends Device2<Object> {

    public static final jQ INSTANCE = new jQ();

    private jQ() {
        super("jQ", 0);
    }
}
