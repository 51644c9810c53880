package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vGr". It declares no
 * properties of its own.
 */
public class vGr extends Device2<Object> {

    public static final vGr INSTANCE = new vGr();

    private vGr() {
        super("vGr", 0);
    }
}
