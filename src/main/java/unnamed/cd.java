package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "cd". It declares no
 * properties of its own.
 */
public class cd extends Device2<Object> {

    public static final cd INSTANCE = new cd();

    private cd() {
        super("cd", 0);
    }
}
