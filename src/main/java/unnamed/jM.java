package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "jM". It declares no
 * properties of its own.
 */
public class jM extends Device2<Object> {

    public static final jM INSTANCE = new jM();

    private jM() {
        super("jM", 0);
    }
}
