package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abQ". It declares no
 * properties of its own.
 */
public class abQ extends Device2<Object> {

    public static final abQ INSTANCE = new abQ();

    private abQ() {
        super("abQ", 0);
    }
}
