package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vt". It declares no
 * properties of its own.
 */
public class vt extends Device2<Object> {

    public static final vt INSTANCE = new vt();

    private vt() {
        super("vt", 0);
    }
}
