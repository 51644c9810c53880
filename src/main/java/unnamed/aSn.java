package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSn". It declares no
 * properties of its own.
 */
public class aSn extends Device2<Object> {

    public static final aSn INSTANCE = new aSn();

    private aSn() {
        super("aSn", 0);
    }
}
