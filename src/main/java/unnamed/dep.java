package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "dep". It declares no
 * properties of its own.
 */
public class dep extends Device2<Object> {

    public static final dep INSTANCE = new dep();

    private dep() {
        super("dep", 0);
    }
}
