package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aeu". It declares no
 * properties of its own.
 */
public class aeu extends Device2<Object> {

    public static final aeu INSTANCE = new aeu();

    private aeu() {
        super("aeu", 0);
    }
}
