/*
 * Defines a single shared settings group that adds one boolean property, id 6887, on top of the
 * settings its parent supplies, and backs that property with a DisplaySettingsValue. Each typed
 * flag method handles id 6887 itself and passes any other id to the superclass. Each
 * SettingsTarget overload casts its argument and calls the typed version, so a target of any other
 * class fails with ClassCastException. When assertions are enabled, each typed method first checks
 * for a non-null target and a nonzero flag.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.SettingsTarget;
import java.util.List;

public class AuxiliaryDisplaySettings extends SettingsGroup {
    /**
     * The constructor is private, so this is the only instance, and getExpandedFlag passes it as
     * the property's owner.
     */
    public static final AuxiliaryDisplaySettings INSTANCE = new AuxiliaryDisplaySettings();
    /**
     * Static and shared by the class; it stays null until the first getExpandedFlag call creates
     * the property.
     */
    private static BooleanPropertyType expandedSetting = null;
    /**
     * True when assertions are off for this class, which makes every check below short-circuit
     * before FloatCore is called.
     */
    static final boolean assertionsDisabled = !AuxiliaryDisplaySettings.class.desiredAssertionStatus();

    private AuxiliaryDisplaySettings() {
        super("auxiliary_device_display_settings", 1940);
    }

    @Override
    public void registerSettings() {
        // Collects into the static list held by SettingsGroup, not into a list owned by this
        // instance.
        this.collectSettings(SettingsGroup.settings);
    }

    @Override
    protected void collectSettings(List list) {
        // Parent settings go in first, so the expanded flag always follows them in the list.
        super.collectSettings(list);
        addSetting(this.getExpandedFlag(), list);
        // This two-argument overload takes no list, so the entry does not go into the list being
        // filled.
        addSetting("not_engine", Boolean.TRUE);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getValueClass() {
        return DisplaySettingsValue.class;
    }

    protected DisplaySettingsValue newValue() {
        return new DisplaySettingsValue();
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public String getSettingKey() {
        return "display_settings";
    }

    public BooleanPropertyType getExpandedFlag() {
        if (expandedSetting == null) {
            // Built once; later calls return the same object. Its id, 6887, is the value that
            // every switch below matches on.
            expandedSetting = new BooleanPropertyType("is_detail_panel_expanded", 6887, INSTANCE, false, 394);
        }
        // With assertions enabled, the non-null check goes through FloatCore.isCodeGenEnabled, and
        // a false result throws AssertionError.
        if (assertionsDisabled || FloatCore.isCodeGenEnabled(expandedSetting != null)) {
            return expandedSetting;
        }
        throw new AssertionError();
    }

    public DisplaySettingsValue createDefault() {
        return DisplaySettingsValue.createDefault();
    }

    public void applyFlag(DisplaySettingsValue target, int flag, boolean value) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(target != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(flag != 0)) {
            throw new AssertionError();
        }
        // 6887 is the id given to the property in getExpandedFlag; an unknown id falls through to
        // the superclass.
        switch (flag) {
            case 6887: {
                target.applyExpanded(value);
                break;
            }
            default: {
                super.applyFlag(target, flag, value);
            }
        }
    }

    public void setFlagTyped(DisplaySettingsValue target, int flag, EventListener listener) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(target != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(flag != 0)) {
            throw new AssertionError();
        }
        switch (flag) {
            case 6887: {
                // Attaches the listener to the expanded property of this value; other ids go to
                // the parent's handling.
                target.bindListener(listener);
                break;
            }
            default: {
                super.setFlagTyped(target, flag, listener);
            }
        }
    }

    protected void setFlagInternal(DisplaySettingsValue obj, int flag, boolean value) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(obj != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(flag != 0)) {
            throw new AssertionError();
        }
        switch (flag) {
            case 6887: {
                // Writes the field directly, while setFlag goes through setExpanded and applyFlag
                // goes through applyExpanded.
                obj.expanded = value;
                break;
            }
            default: {
                super.setFlagInternal(obj, flag, value);
            }
        }
    }

    public void setFlagMode(DisplaySettingsValue target, int flag, EventListener listener) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(target != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(flag != 0)) {
            throw new AssertionError();
        }
        switch (flag) {
            case 6887: {
                target.bindListenerMode(listener);
                break;
            }
            default: {
                super.setFlagMode(target, flag, listener);
            }
        }
    }

    public boolean getFlagInternal(DisplaySettingsValue target, int flag) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(target != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(flag != 0)) {
            throw new AssertionError();
        }
        switch (flag) {
            case 6887: {
                // Returns at once for the expanded id; any other id reaches the superclass call
                // after the switch.
                return target.isExpanded();
            }
        }
        return super.getFlagInternal(target, flag);
    }

    public void setFlag(DisplaySettingsValue target, int flag, boolean value) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(target != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(flag != 0)) {
            throw new AssertionError();
        }
        switch (flag) {
            case 6887: {
                target.setExpanded(value);
                break;
            }
            default: {
                super.setFlag(target, flag, value);
            }
        }
    }

    @Override
    public SettingsValue createDefaultValue() {
        // Each call builds a fresh default through DisplaySettingsValue.createDefault.
        return this.createDefault();
    }

    @Override
    protected SettingsValue createInstance() {
        return this.newValue();
    }

    /**
     * Like createDefaultValue, this returns a new default object on each call, not a shared one.
     */
    @Override
    public Group getGroup() {
        return this.createDefault();
    }

    @Override
    public void setFlagMode(SettingsTarget target, int flag, EventListener listener) {
        // The cast throws ClassCastException if the target is not a DisplaySettingsValue; the
        // overloads that follow behave the same way.
        this.setFlagMode((DisplaySettingsValue) target, flag, listener);
    }

    @Override
    public void setFlagTyped(SettingsTarget target, int flag, EventListener listener) {
        this.setFlagTyped((DisplaySettingsValue) target, flag, listener);
    }

    @Override
    public void applyFlag(SettingsTarget target, int flag, boolean value) {
        this.applyFlag((DisplaySettingsValue) target, flag, value);
    }

    @Override
    public void setFlag(SettingsTarget target, int flag, boolean value) {
        this.setFlag((DisplaySettingsValue) target, flag, value);
    }

    @Override
    protected void setFlagInternal(SettingsTarget target, int flag, boolean value) {
        this.setFlagInternal((DisplaySettingsValue) target, flag, value);
    }

    @Override
    public boolean getFlagInternal(SettingsTarget target, int flag) {
        return this.getFlagInternal((DisplaySettingsValue) target, flag);
    }

    @Override
    protected Group createGroup() {
        // Uses newValue, a plain constructor call, whereas getGroup uses the createDefault path.
        return this.newValue();
    }
}
