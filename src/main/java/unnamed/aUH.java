package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUH". It declares no
 * properties of its own.
 */
public class aUH extends Device2<Object> {

    public static final aUH INSTANCE = new aUH();

    private aUH() {
        super("aUH", 0);
    }
}
