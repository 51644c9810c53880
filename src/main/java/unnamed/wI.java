package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "wI". It declares no
 * properties of its own.
 */
public class wI extends Device2<Object> {

    public static final wI INSTANCE = new wI();

    private wI() {
        super("wI", 0);
    }
}
