package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQJ". It declares no
 * properties of its own.
 */
public class aQJ extends Device2<Object> {

    public static final aQJ INSTANCE = new aQJ();

    private aQJ() {
        super("aQJ", 0);
    }
}
