package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "smM". It declares no
 * properties of its own.
 */
public class smM extends Device2<Object> {

    public static final smM INSTANCE = new smM();

    private smM() {
        super("smM", 0);
    }
}
