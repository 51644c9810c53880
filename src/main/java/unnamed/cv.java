package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "cv". It declares no
 * properties of its own.
 */
public class cv extends Device2<Object> {

    public static final cv INSTANCE = new cv();

    private cv() {
        super("cv", 0);
    }
}
