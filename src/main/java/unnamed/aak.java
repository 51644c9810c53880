package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aak". It declares no
 * properties of its own.
 */
public class aak extends Device2<Object> {

    public static final aak INSTANCE = new aak();

    private aak() {
        super("aak", 0);
    }
}
