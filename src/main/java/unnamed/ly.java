package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ly". It declares no
 * properties of its own.
 */
public class ly extends Device2<Object> {

    public static final ly INSTANCE = new ly();

    private ly() {
        super("ly", 0);
    }
}
