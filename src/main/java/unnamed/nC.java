package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "nC". It declares no
 * properties of its own.
 */
public class nC extends Device2<Object> {

    public static final nC INSTANCE = new nC();

    private nC() {
        super("nC", 0);
    }
}
