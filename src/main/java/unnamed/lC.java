package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "lC". It declares no
 * properties of its own.
 */
public class lC extends Device2<Object> {

    public static final lC INSTANCE = new lC();

    private lC() {
        super("lC", 0);
    }
}
