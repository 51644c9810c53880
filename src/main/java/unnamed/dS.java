package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "dS". It declares no
 * properties of its own.
 */
public class dS extends Device2<Object> {

    public static final dS INSTANCE = new dS();

    private dS() {
        super("dS", 0);
    }
}
