package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSe". It declares no
 * properties of its own.
 */
public class aSe extends Device2<Object> {

    public static final aSe INSTANCE = new aSe();

    private aSe() {
        super("aSe", 0);
    }
}
