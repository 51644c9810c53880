package unnamed;

/**
 * Type of the editor widgets. NONE is the type that stands for no parent type.
 */
public class AbstractWidget extends PeerLayout {

    public static final AbstractWidget NONE = new AbstractWidget("none", 0);

    protected AbstractWidget(String name, int id) {
        super(name, id);
    }
}
