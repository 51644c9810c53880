package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aWJ". It declares no
 * properties of its own.
 */
public class aWJ extends Device2<Object> {

    public static final aWJ INSTANCE = new aWJ();

    private aWJ() {
        super("aWJ", 0);
    }
}
