package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aco". It declares no
 * properties of its own.
 */
public class aco extends Device2<Object> {

    public static final aco INSTANCE = new aco();

    private aco() {
        super("aco", 0);
    }
}
