package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vU". It declares no
 * properties of its own.
 */
public class vU extends Device2<Object> {

    public static final vU INSTANCE = new vU();

    private vU() {
        super("vU", 0);
    }
}
