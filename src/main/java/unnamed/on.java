package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "on". It declares no
 * properties of its own.
 */
public class on extends Device2<Object> {

    public static final on INSTANCE = new on();

    private on() {
        super("on", 0);
    }
}
