/*
 * Singleton type descriptor for "chain_selector" state objects. It declares one extra property,
 * the indexed value atom, and overrides the display settings handle. Both handles are built on
 * first use and share their integer ids with the switch statements in setValueOf and getValueOf,
 * which map an id to a field or getter on ChainSelectorState and pass unknown ids to PortBinding.
 * The overloads that take Owner, TypedObject, BaseHandle or ModelObject all cast to
 * ChainSelectorState and forward to those two methods.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.ProcessorLookup;
import unnamed.Owner;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

import java.util.List;

import unnamed.DisplaySettings;
import unnamed.AssertSupport;
import unnamed.SettingsTypes;
import unnamed.BaseHandle;
import unnamed.StorageMode;
import unnamed.PropertyHandle;
import unnamed.TypedPropertyHandle;

public class ChainSelectorType extends PortBinding {
    /**
     * Built in the static block through the private constructor, with kind id "chain_selector" and
     * range id 2038.
     */
    public static final ChainSelectorType INSTANCE;
    /**
     * Both handles stay null until their accessor first runs. Their constructors receive INSTANCE,
     * so creating them lazily guarantees that INSTANCE is already assigned when they are built.
     */
    private static PropertyHandle displaySettingsParam;
    private static PropertyHandle indexedValueParam;

    static {
        INSTANCE = new ChainSelectorType();

        displaySettingsParam = null;
        indexedValueParam = null;
    }

    private ChainSelectorType() {
        super("chain_selector", 2038);
    }

    /**
     * Lets subclasses register under their own kind id and range id instead of the singleton's.
     */
    protected ChainSelectorType(final String kindId, final int rangeId) {
        super(kindId, rangeId);
    }

    @Override
    public void begin() {
        this.setParentType(PortBinding.BASE);
    }

    @Override
    protected void collectParams(final List params) {
        // The parent's parameters are added first, so the indexed value handle comes after them in
        // the list.
        super.collectParams(params);
        this.addParam(this.indexedValueType(), params);
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public Class getObjectClass() {
        return ChainSelectorState.class;
    }

    protected ChainSelectorState createState() {
        return new ChainSelectorState();
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    /**
     * Returns the shared default state, not a new one. createState is the method that makes a
     * fresh ChainSelectorState.
     */
    public ChainSelectorState getInstance() {
        return ChainSelectorState.getDefault();
    }

    @Override
    public boolean isSnapshot() {
        return false;
    }

    @Override
    public String getKind() {
        return "device";
    }

    @Override
    public PropertyHandle displaySettingsType() {
        // Created on first call with id 2934, the id setValueOf and getValueOf use for
        // displaySettings. The handle is flagged "not_engine".
        if (ChainSelectorType.displaySettingsParam == null) {
            ChainSelectorType.displaySettingsParam = new TypedPropertyHandle("display_settings", 2934, ChainSelectorType.INSTANCE, SettingsTypes.DEFAULT, "display_settings", 257);
            ChainSelectorType.displaySettingsParam.setAttribute("not_engine", Boolean.TRUE);
        }
        assert AssertSupport.check(ChainSelectorType.displaySettingsParam != null);
        return ChainSelectorType.displaySettingsParam;
    }

    public PropertyHandle indexedValueType() {
        // Created on first call with id 7347, the id the switch statements use for indexedValue,
        // and with strong storage.
        if (ChainSelectorType.indexedValueParam == null) {
            ChainSelectorType.indexedValueParam = new PropertyHandle("indexed_value_atom", 7347, ChainSelectorType.INSTANCE, ValueKinds.INDEXED_VALUE, StorageMode.STRONG, "indexed_value_atom", true, 281);
        }
        assert AssertSupport.check(ChainSelectorType.indexedValueParam != null);
        return ChainSelectorType.indexedValueParam;
    }

    protected void setValueOf(final ChainSelectorState owner, final int type, final Group value) {
        assert AssertSupport.check(owner != null);
        assert AssertSupport.check(type != 0);
        // Only ids 2934 and 7347 are stored here, and the value is cast to the field's type, so a
        // value of the wrong kind throws ClassCastException. Any other id, including 2340 and
        // 6194, goes to PortBinding.setValueOf.
        switch (type) {
            case 2934: {
                owner.displaySettings = (DisplaySettings) value;
                return;
            }
            case 7347: {
                owner.indexedValue = (IndexedAtom) value;
                return;
            }
            default: {
                super.setValueOf(owner, type, value);
            }
        }
    }

    public Group getValueOf(final ChainSelectorState owner, final int type) {
        assert AssertSupport.check(owner != null);
        assert AssertSupport.check(type != 0);
        // Reads cover four ids: 2340 and 6194 call owner methods, while 2934 and 7347 return the
        // same fields setValueOf writes. For example, id 7347 returns owner.getIndexedValue(). Any
        // other id falls through to the parent.
        switch (type) {
            case 2340: {
                return owner.displaySettingsType();
            }
            case 2934: {
                return owner.getDisplaySettings();
            }
            case 6194: {
                return owner.getLocalized();
            }
            case 7347: {
                return owner.getIndexedValue();
            }
            default: {
                return super.getValueOf(owner, type);
            }
        }
    }

    @Override
    public Group getValueOf(final Owner owner, final int type) {
        // This overload and the ones below it cast the owner to ChainSelectorState, so an owner of
        // any other class throws ClassCastException.
        return this.getValueOf((ChainSelectorState) owner, type);
    }

    @Override
    protected void setValueOf(final Owner owner, final int type, final Group value) {
        this.setValueOf((ChainSelectorState) owner, type, value);
    }

    @Override
    public Group getValueOf(final unnamed.TypedObject owner, final int type) {
        return this.getValueOf((ChainSelectorState) owner, type);
    }

    @Override
    public Group getValueOf(final BaseHandle owner, final int type) {
        return this.getValueOf((ChainSelectorState) owner, type);
    }

    @Override
    protected void setValue(final BaseHandle owner, final int type, final Group value) {
        this.setValueOf((ChainSelectorState) owner, type, value);
    }

    @Override
    public Group getRelations() {
        // Returns the shared default state from getInstance, not a new object.
        return this.getInstance();
    }

    @Override
    protected void setValue(final ModelObject owner, final int type, final Group value) {
        this.setValueOf((ChainSelectorState) owner, type, value);
    }

    @Override
    public Group getValue(final ModelObject owner, final int type) {
        return this.getValueOf((ChainSelectorState) owner, type);
    }

    @Override
    protected Group createStateGroup() {
        return this.createState();
    }
}
