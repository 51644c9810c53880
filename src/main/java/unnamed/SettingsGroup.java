package unnamed;

import com.drarovan.ramona.core.SettingsTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor of a group of settings (such as the display settings of a device): the values it
 * makes, the key it is stored under, and its boolean flags, read, written and observed by id.
 * Subclasses handle their own flags and hand the others on to this class, which keeps them in
 * its value store.
 */
public abstract class SettingsGroup extends Device2<Object> {
    /** The settings every group has. */
    protected static final List settings = new ArrayList();

    /** Key under which the modes of a target are kept, apart from its values. */
    private static final class Modes {
        private final Object target;

        Modes(final Object target) {
            this.target = target;
        }

        @Override
        public boolean equals(final Object o) {
            return o instanceof Modes && ((Modes) o).target == target;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(target);
        }
    }

    protected SettingsGroup(final String name, final int id) {
        super(name, id);
    }

    /** Sets an option of the group, such as "not_engine". */
    protected void addSetting(final String key, final Object value) {
        inherit(key, value);
    }

    /** The key the group's values are stored under. */
    public String getSettingKey() {
        return getName();
    }

    public abstract SettingsValue createDefaultValue();

    protected abstract SettingsValue createInstance();

    public void applyFlag(final SettingsTarget target, final int flag, final boolean value) {
        store(target, flag, value, false);
    }

    public void setFlag(final SettingsTarget target, final int flag, final boolean value) {
        store(target, flag, value, true);
    }

    protected void setFlagInternal(final SettingsTarget target, final int flag, final boolean value) {
        store(target, flag, value, false);
    }

    public boolean getFlagInternal(final SettingsTarget target, final int flag) {
        return booleanValue(target, flag);
    }

    /** Listens to the flag's value. */
    public void setFlagTyped(final SettingsTarget target, final int flag, final EventListener listener) {
        listen(target, flag, listener);
    }

    /** Listens to the flag's mode. */
    public void setFlagMode(final SettingsTarget target, final int flag, final EventListener listener) {
        listen(new Modes(target), flag, listener);
    }
}
