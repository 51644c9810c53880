package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "dz". It declares no
 * properties of its own.
 */
public class dz extends Device2<Object> {

    public static final dz INSTANCE = new dz();

    private dz() {
        super("dz", 0);
    }
}
