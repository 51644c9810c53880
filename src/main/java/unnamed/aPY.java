package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aPY". It declares no
 * properties of its own.
 */
public class aPY extends Device2<Object> {

    public static final aPY INSTANCE = new aPY();

    private aPY() {
        super("aPY", 0);
    }
}
