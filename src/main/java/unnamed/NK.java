package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "NK". It declares no
 * properties of its own.
 */
public class NK extends Device2<Object> {

    public static final NK INSTANCE = new NK();

    private NK() {
        super("NK", 0);
    }
}
