package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "nG". It declares no
 * properties of its own.
 */
public class nG extends Device2<Object> {

    public static final nG INSTANCE = new nG();

    private nG() {
        super("nG", 0);
    }
}
