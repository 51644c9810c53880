package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ir". It declares no
 * properties of its own.
 */
public class ir extends Device2<Object> {

    public static final ir INSTANCE = new ir();

    private ir() {
        super("ir", 0);
    }
}
