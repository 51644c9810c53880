package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "cp". It declares no
 * properties of its own.
 */
public class cp extends Device2<Object> {

    public static final cp INSTANCE = new cp();

    private cp() {
        super("cp", 0);
    }
}
