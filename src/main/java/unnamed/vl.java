package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vl". It declares no
 * properties of its own.
 */
public class vl extends Device2<Object> {

    public static final vl INSTANCE = new vl();

    private vl() {
        super("vl", 0);
    }
}
