package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Jq". It declares no
 * properties of its own.
 */
public class Jq extends Device2<Object> {

    public static final Jq INSTANCE = new Jq();

    private Jq() {
        super("Jq", 0);
    }
}
