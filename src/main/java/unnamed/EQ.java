package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "EQ". It declares no
 * properties of its own.
 */
public class EQ extends Device2<Object> {

    public static final EQ INSTANCE = new EQ();

    private EQ() {
        super("EQ", 0);
    }
}
