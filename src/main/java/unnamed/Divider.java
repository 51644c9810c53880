package unnamed;

/**
 * A thin line between two parts of a panel; a separator line under the name its panels use.
 */
public class Divider extends SeparatorLine {

    protected Divider() {
    }

    public static Divider create() {
        return new Divider();
    }
}
