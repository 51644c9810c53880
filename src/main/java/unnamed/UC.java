package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "UC". It declares no
 * properties of its own.
 */
public class UC extends Device2<Object> {

    public static final UC INSTANCE = new UC();

    private UC() {
        super("UC", 0);
    }
}
