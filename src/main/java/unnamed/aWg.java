package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aWg". It declares no
 * properties of its own.
 */
public class aWg extends Device2<Object> {

    public static final aWg INSTANCE = new aWg();

    private aWg() {
        super("aWg", 0);
    }
}
