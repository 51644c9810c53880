package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "PWg". It declares no
 * properties of its own.
 */
public class PWg extends Device2<Object> {

    public static final PWg INSTANCE = new PWg();

    private PWg() {
        super("PWg", 0);
    }
}
