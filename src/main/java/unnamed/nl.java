package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "nl". It declares no
 * properties of its own.
 */
public class nl extends Device2<Object> {

    public static final nl INSTANCE = new nl();

    private nl() {
        super("nl", 0);
    }
}
