package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vL". It declares no
 * properties of its own.
 */
public class vL extends Device2<Object> {

    public static final vL INSTANCE = new vL();

    private vL() {
        super("vL", 0);
    }
}
