package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aVY". It declares no
 * properties of its own.
 */
public class aVY extends Device2<Object> {

    public static final aVY INSTANCE = new aVY();

    private aVY() {
        super("aVY", 0);
    }
}
