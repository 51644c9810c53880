package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "wm". It declares no
 * properties of its own.
 */
public class wm extends Device2<Object> {

    public static final wm INSTANCE = new wm();

    private wm() {
        super("wm", 0);
    }
}
