package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "re". It declares no
 * properties of its own.
 */
public class re extends Device2<Object> {

    public static final re INSTANCE = new re();

    private re() {
        super("re", 0);
    }
}
