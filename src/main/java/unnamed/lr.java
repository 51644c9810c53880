package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "lr". It declares no
 * properties of its own.
 */
public class lr extends Device2<Object> {

    public static final lr INSTANCE = new lr();

    private lr() {
        super("lr", 0);
    }
}
