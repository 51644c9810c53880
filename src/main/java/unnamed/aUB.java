package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUB". It declares no
 * properties of its own.
 */
public class aUB extends Device2<Object> {

    public static final aUB INSTANCE = new aUB();

    private aUB() {
        super("aUB", 0);
    }
}
