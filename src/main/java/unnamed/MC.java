package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "MC". It declares no
 * properties of its own.
 */
public class MC extends Device2<Object> {

    public static final MC INSTANCE = new MC();

    private MC() {
        super("MC", 0);
    }
}
