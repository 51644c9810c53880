package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aXg". It declares no
 * properties of its own.
 */
public class aXg extends Device2<Object> {

    public static final aXg INSTANCE = new aXg();

    private aXg() {
        super("aXg", 0);
    }
}
