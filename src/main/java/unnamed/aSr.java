package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSr". It declares no
 * properties of its own.
 */
public class aSr extends Device2<Object> {

    public static final aSr INSTANCE = new aSr();

    private aSr() {
        super("aSr", 0);
    }
}
