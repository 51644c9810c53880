package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "oZ". It declares no
 * properties of its own.
 */
public class oZ extends Device2<Object> {

    public static final oZ INSTANCE = new oZ();

    private oZ() {
        super("oZ", 0);
    }
}
