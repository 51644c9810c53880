package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Du". It declares no
 * properties of its own.
 */
public class Du extends Device2<Object> {

    public static final Du INSTANCE = new Du();

    private Du() {
        super("Du", 0);
    }
}
