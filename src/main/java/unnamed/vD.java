package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vD". It declares no
 * properties of its own.
 */
public class vD extends Device2<Object> {

    public static final vD INSTANCE = new vD();

    private vD() {
        super("vD", 0);
    }
}
