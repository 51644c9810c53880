package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "VG". It declares no
 * properties of its own.
 */
public class VG extends Device2<Object> {

    public static final VG INSTANCE = new VG();

    private VG() {
        super("VG", 0);
    }
}
