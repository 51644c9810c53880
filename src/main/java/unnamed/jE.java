package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "jE". It declares no
 * properties of its own.
 */
public class jE extends Device2<Object> {

    public static final jE INSTANCE = new jE();

    private jE() {
        super("jE", 0);
    }
}
