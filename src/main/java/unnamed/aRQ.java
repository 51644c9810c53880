package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRQ". It declares no
 * properties of its own.
 */
public class aRQ extends Device2<Object> {

    public static final aRQ INSTANCE = new aRQ();

    private aRQ() {
        super("aRQ", 0);
    }
}
