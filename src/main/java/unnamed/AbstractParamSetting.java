/*
 * Holds the descriptive settings of a parameter as a Group that implements ParamSettingView: name,
 * description, value range, value type, enabled and visible flags, index, read-only flag, default
 * value and unit. Every public setter runs the same chain: an optional assertion, then a protected
 * apply step that compares the new value with the current one. Only on a real change does that
 * step store the new value and then call a protected on...Changed hook with the old value. The
 * hooks here do nothing beyond the assertion, so subclasses override them to react. assign fills
 * seven of the fields at once without going through that chain, and every copy or factory view
 * goes through ParamSettingFactory.INSTANCE with this object cast to ParamSetting.
 */
package unnamed;

import unnamed.facet.GroupFactory;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelNode;

/**
 * ParamSetting.create builds an instance through its protected constructor, calls assign via
 * initialize, then calls completeInitialization before returning it.
 */
public abstract class AbstractParamSetting
extends Group
implements ParamSettingView {
    /**
     * Each String field starts as an empty string rather than null, which matches the apply steps:
     * they assert that a new String value is non-null.
     */
    protected String name = "";
    protected String description = "";
    /**
     * minValue and maxValue are stored independently, and neither setter compares one with the
     * other, so a minimum above the maximum is kept as given.
     */
    protected int minValue = 0;
    protected int maxValue = 0;
    /**
     * Defaults to PortKind.AUDIO; applyValueType compares kinds with equals, so setting AUDIO on a
     * fresh setting fires no hook.
     */
    protected PortKind valueType = PortKind.AUDIO;
    /**
     * Both flags start false, so a fresh setting is neither enabled nor visible until assign or a
     * setter changes them.
     */
    protected boolean enabled = false;
    protected boolean visible = false;
    protected int index = 0;
    protected boolean readOnly = false;
    protected int defaultValue = 0;
    protected String unit = "";
    /**
     * True when assertions are disabled for this class, and then every check below is skipped;
     * with assertions on, each condition passes through NitroCacheModule.isCodeGenEnabled and an
     * AssertionError is thrown when that returns false.
     */
    static final boolean assertionsDisabled = !AbstractParamSetting.class.desiredAssertionStatus();

    /**
     * Writes name, range, value type, flags and index straight into the fields, so no apply check
     * and no change hook runs; description, readOnly, defaultValue and unit keep whatever they
     * held. Because it is final, subclasses can only call it, as ParamSetting.initialize does.
     */
    protected final void assign(String string, int n, int n2, PortKind portKind, boolean bl, boolean bl2, int n3) {
        AbstractParamSetting abstractParamSetting = this;
        abstractParamSetting.name = string;
        abstractParamSetting.minValue = n;
        abstractParamSetting.maxValue = n2;
        abstractParamSetting.valueType = portKind;
        abstractParamSetting.enabled = bl;
        abstractParamSetting.visible = bl2;
        abstractParamSetting.index = n3;
    }

    public ParamSetting getSettingFactory() {
        // Casts this to ParamSetting before handing it to ParamSettingFactory.INSTANCE.convert2,
        // so an instance of any other subclass fails here with ClassCastException; clone and the
        // alias methods below all end up here.
        return (ParamSetting)ParamSettingFactory.INSTANCE.convert2((ParamSetting)this);
    }

    public ParamSettingFactory getFactory() {
        // Always returns the shared INSTANCE, never a per-object factory.
        return ParamSettingFactory.INSTANCE;
    }

    public String getName() {
        // Getters only read the field; the assertion is their sole extra step, and it does not run
        // when assertions are off.
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.name;
    }

    public void setName(String string) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // Goes through applyName, so an override of applyName or onNameChanged also sees calls
        // made through the public setter.
        this.applyName(string);
    }

    protected void applyName(String string) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // With assertions off, a null name is not caught here and fails at the equals call below
        // with NullPointerException.
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(null != string)) {
            throw new AssertionError();
        }
        // Equal strings are skipped, so setting "gain" twice fires onNameChanged once; the field
        // is written before the hook, so the hook reads the new name from the field and gets the
        // old one as its argument.
        if (!string.equals(this.name)) {
            String string2 = this.name;
            this.name = string;
            this.onNameChanged(string2);
        }
    }

    /**
     * Receives the previous name; the base version only asserts, so a subclass reacts to renames
     * by overriding it.
     */
    protected void onNameChanged(String string) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    public String getDescription() {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.description;
    }

    public void setDescription(String string) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        this.applyDescription(string);
    }

    protected void applyDescription(String string) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(null != string)) {
            throw new AssertionError();
        }
        // Follows the same change rule as applyName: content equality decides, and the hook gets
        // the old description after the field already holds the new one.
        if (!string.equals(this.description)) {
            String string2 = this.description;
            this.description = string;
            this.onDescriptionChanged(string2);
        }
    }

    protected void onDescriptionChanged(String string) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    public int getMinValue() {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.minValue;
    }

    public void setMinValue(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // Clamping to the full int range leaves every int as it is (for example, -5 stays -5), so
        // applyMinValue always receives the caller's value and its range assertions always hold.
        int n2 = Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE);
        this.applyMinValue(n2);
    }

    protected void applyMinValue(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(n >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(n <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // Only a different number fires the hook: setMinValue(3) when the field already holds 3
        // stores nothing and calls nothing, while going from 0 to 3 stores 3 and passes 0 to
        // onMinValueChanged.
        if (n != this.minValue) {
            int n2 = this.minValue;
            this.minValue = n;
            this.onMinValueChanged(n2);
        }
    }

    protected void onMinValueChanged(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    public int getMaxValue() {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.maxValue;
    }

    public void setMaxValue(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // As in setMinValue, the clamp keeps the value unchanged, and nothing ties it to minValue:
        // setMaxValue(-10) with minValue 0 is stored as is.
        int n2 = Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE);
        this.applyMaxValue(n2);
    }

    protected void applyMaxValue(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(n >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(n <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // Stores and notifies only on a real change, passing the old maximum to onMaxValueChanged.
        if (n != this.maxValue) {
            int n2 = this.maxValue;
            this.maxValue = n;
            this.onMaxValueChanged(n2);
        }
    }

    protected void onMaxValueChanged(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    public PortKind getValueType() {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.valueType;
    }

    public void setValueType(PortKind portKind) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        this.applyValueType(portKind);
    }

    protected void applyValueType(PortKind portKind) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // A null kind trips this assertion when assertions are enabled; otherwise portKind.equals
        // below throws NullPointerException.
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(null != portKind)) {
            throw new AssertionError();
        }
        // Kinds are compared with equals, so reassigning the current kind fires no
        // onValueTypeChanged.
        if (!portKind.equals(this.valueType)) {
            PortKind portKind2 = this.valueType;
            this.valueType = portKind;
            this.onValueTypeChanged(portKind2);
        }
    }

    protected void onValueTypeChanged(PortKind portKind) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    public boolean isEnabled() {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.enabled;
    }

    public void setEnabled(boolean bl) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        this.applyEnabled(bl);
    }

    protected void applyEnabled(boolean bl) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // The boolean setters share this pattern: a repeated value is ignored, and a flip stores
        // the new flag and hands the previous one to the hook. For example, going from false to
        // true calls onEnabledChanged(false).
        if (bl != this.enabled) {
            boolean bl2 = this.enabled;
            this.enabled = bl;
            this.onEnabledChanged(bl2);
        }
    }

    protected void onEnabledChanged(boolean bl) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    public boolean isVisible() {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.visible;
    }

    public void setVisible(boolean bl) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        this.applyVisible(bl);
    }

    protected void applyVisible(boolean bl) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        if (bl != this.visible) {
            boolean bl2 = this.visible;
            this.visible = bl;
            this.onVisibleChanged(bl2);
        }
    }

    protected void onVisibleChanged(boolean bl) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    public int getIndex() {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.index;
    }

    public void setIndex(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // The index clamp is also the full int range, so a negative index such as -1 passes
        // through unchanged.
        int n2 = Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE);
        this.applyIndex(n2);
    }

    protected void applyIndex(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(n >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(n <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // The hook fires only for a new index and receives the previous index as its argument.
        if (n != this.index) {
            int n2 = this.index;
            this.index = n;
            this.onIndexChanged(n2);
        }
    }

    protected void onIndexChanged(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    public boolean isReadOnly() {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.readOnly;
    }

    public void setReadOnly(boolean bl) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        this.applyReadOnly(bl);
    }

    protected void applyReadOnly(boolean bl) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // The flag is only stored and reported; none of the setters in this class consult it.
        if (bl != this.readOnly) {
            boolean bl2 = this.readOnly;
            this.readOnly = bl;
            this.onReadOnlyChanged(bl2);
        }
    }

    protected void onReadOnlyChanged(boolean bl) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    public int getDefaultValue() {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.defaultValue;
    }

    public void setDefaultValue(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // Uses the same full-range clamp, and the default is not checked against minValue or
        // maxValue: a default of 50 with a range of 0 to 10 is stored.
        int n2 = Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE);
        this.applyDefaultValue(n2);
    }

    protected void applyDefaultValue(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(n >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(n <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        // Calls onDefaultValueChanged with the old default only when the number differs.
        if (n != this.defaultValue) {
            int n2 = this.defaultValue;
            this.defaultValue = n;
            this.onDefaultValueChanged(n2);
        }
    }

    protected void onDefaultValueChanged(int n) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    public String getUnit() {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        return this.unit;
    }

    public void setUnit(String string) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        this.applyUnit(string);
    }

    protected void applyUnit(String string) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(null != string)) {
            throw new AssertionError();
        }
        // Unit follows the string rule: content equality skips the update, so setting "dB" over
        // "dB" fires no onUnitChanged.
        if (!string.equals(this.unit)) {
            String string2 = this.unit;
            this.unit = string;
            this.onUnitChanged(string2);
        }
    }

    protected void onUnitChanged(String string) {
        if (!assertionsDisabled && !NitroCacheModule.isCodeGenEnabled(this.isValidState())) {
            throw new AssertionError();
        }
    }

    @Override
    public Group getSettingFactoryAlias() {
        // Returns the factory-converted ParamSetting, typed as Group.
        return this.getSettingFactory();
    }

    @Override
    public GroupFactory getFactoryAlias() {
        // Returns the same shared ParamSettingFactory instance, typed as GroupFactory.
        return this.getFactory();
    }

    @Override
    public ModelNode getSettingAlias() {
        // Returns the same factory conversion as getSettingFactory, typed as ModelNode.
        return this.getSettingFactory();
    }

    @Override
    public ModelNodeFactory getFactoryAlias2() {
        return this.getFactory();
    }

    @Override
    public Object clone() {
        // Cloning delegates to the factory conversion instead of Object.clone, so no
        // field-by-field copy happens here and the same ParamSetting cast applies.
        return this.getSettingFactory();
    }

    /**
     * Protected and empty: fields take their declared defaults, and values arrive through assign
     * or the setters.
     */
    protected AbstractParamSetting() {
    }
}
