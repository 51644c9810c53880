package unnamed;

/**
 * The type descriptor of the observable boolean settings: each setting finds itself as its
 * target through the single instance, and its change events name the value property it holds.
 */
public class SettingTargetType extends CellWidget implements Info {
    public static final SettingTargetType INSTANCE = new SettingTargetType();

    private static final String VALUE_KEY = "value";

    private SettingTargetType() {
        super("setting_target", 0);
    }

    @Override
    public Class getInstanceClass() {
        return SettingTarget.class;
    }

    @Override
    public boolean isInstantiable() {
        return false;
    }

    @Override
    public boolean isAbstract() {
        return true;
    }

    /** The key of the value property, the field a setting's change events refer to. */
    public Object getInstance() {
        return VALUE_KEY;
    }
}
