package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "VB". It declares no
 * properties of its own.
 */
public class VB extends Device2<Object> {

    public static final VB INSTANCE = new VB();

    private VB() {
        super("VB", 0);
    }
}
