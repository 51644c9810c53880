package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aeB". It declares no
 * properties of its own.
 */
public class aeB extends Device2<Object> {

    public static final aeB INSTANCE = new aeB();

    private aeB() {
        super("aeB", 0);
    }
}
