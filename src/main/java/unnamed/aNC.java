package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aNC". It declares no
 * properties of its own.
 */
public class aNC extends Device2<Object> {

    public static final aNC INSTANCE = new aNC();

    private aNC() {
        super("aNC", 0);
    }
}
