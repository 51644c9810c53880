package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abL". It declares no
 * properties of its own.
 */
public class abL extends Device2<Object> {

    public static final abL INSTANCE = new abL();

    private abL() {
        super("abL", 0);
    }
}
