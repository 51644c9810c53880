package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "da". It declares no
 * properties of its own.
 */
public class da extends Device2<Object> {

    public static final da INSTANCE = new da();

    private da() {
        super("da", 0);
    }
}
