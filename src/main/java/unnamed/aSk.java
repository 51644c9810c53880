package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSk". It declares no
 * properties of its own.
 */
public class aSk extends Device2<Object> {

    public static final aSk INSTANCE = new aSk();

    private aSk() {
        super("aSk", 0);
    }
}
