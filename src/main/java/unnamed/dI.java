package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "dI". It declares no
 * properties of its own.
 */
public class dI extends Device2<Object> {

    public static final dI INSTANCE = new dI();

    private dI() {
        super("dI", 0);
    }
}
