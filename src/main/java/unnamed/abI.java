package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abI". It declares no
 * properties of its own.
 */
public class abI extends Device2<Object> {

    public static final abI INSTANCE = new abI();

    private abI() {
        super("abI", 0);
    }
}
