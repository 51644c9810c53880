package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zL". It declares no
 * properties of its own.
 */
public class zL extends Device2<Object> {

    public static final zL INSTANCE = new zL();

    private zL() {
        super("zL", 0);
    }
}
