package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Mx". It declares no
 * properties of its own.
 */
public class Mx extends Device2<Object> {

    public static final Mx INSTANCE = new Mx();

    private Mx() {
        super("Mx", 0);
    }
}
