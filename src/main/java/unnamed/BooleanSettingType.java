package unnamed;

/**
 * Singleton type of the nodes that hold the four boolean flags active, visible, enabled and
 * shown: it names the key of each flag, under which property references and change events of a
 * node refer to it, and checks that an object is such a node.
 */
public class BooleanSettingType extends CellWidget {
    public static final BooleanSettingType INSTANCE = new BooleanSettingType();

    private static final String ACTIVE_KEY = "active";
    private static final String VISIBLE_KEY = "visible";
    private static final String ENABLED_KEY = "enabled";
    private static final String SHOWN_KEY = "shown";

    private BooleanSettingType() {
        super("boolean_setting", 0);
    }

    @Override
    protected Class instanceClass() {
        return AbstractBooleanSetting.class;
    }

    public Object activeKey() {
        return ACTIVE_KEY;
    }

    public Object visibleKey() {
        return VISIBLE_KEY;
    }

    public Object enabledKey() {
        return ENABLED_KEY;
    }

    public Object shownKey() {
        return SHOWN_KEY;
    }

    /** The object as a node of this type; another object is rejected. */
    public Object lookup(final Object object) {
        return asInstance(object);
    }
}
