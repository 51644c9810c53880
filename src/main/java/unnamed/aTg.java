package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aTg". It declares no
 * properties of its own.
 */
public class aTg extends Device2<Object> {

    public static final aTg INSTANCE = new aTg();

    private aTg() {
        super("aTg", 0);
    }
}
