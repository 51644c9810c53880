package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vwg". It declares no
 * properties of its own.
 */
public class vwg extends Device2<Object> {

    public static final vwg INSTANCE = new vwg();

    private vwg() {
        super("vwg", 0);
    }
}
