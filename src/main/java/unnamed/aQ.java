package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQ". It declares no
 * properties of its own.
 */
public class aQ extends Device2<Object> {

    public static final aQ INSTANCE = new aQ();

    private aQ() {
        super("aQ", 0);
    }
}
