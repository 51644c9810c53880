package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "KB". It declares no
 * properties of its own.
 */
public class KB extends Device2<Object> {

    public static final KB INSTANCE = new KB();

    private KB() {
        super("KB", 0);
    }
}
