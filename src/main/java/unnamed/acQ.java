package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "acQ". It declares no
 * properties of its own.
 */
public class acQ extends Device2<Object> {

    public static final acQ INSTANCE = new acQ();

    private acQ() {
        super("acQ", 0);
    }
}
