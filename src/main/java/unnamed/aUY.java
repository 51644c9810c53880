package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUY". It declares no
 * properties of its own.
 */
public class aUY extends Device2<Object> {

    public static final aUY INSTANCE = new aUY();

    private aUY() {
        super("aUY", 0);
    }
}
