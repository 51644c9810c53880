/*
 * Describes a persistent settings type named slice, with a single instance, whose state class is
 * SliceSettingsState. Three parameters are built lazily into static fields: two enum values with
 * ids 4770 and 4390, and an option set with id 4776. collectFields adds them after the inherited
 * fields. The typed accessors route each id to the matching getter, setter, apply or listener
 * method on the state, and send every other id to the superclass. Each Context2 overload casts the
 * context and forwards to its typed counterpart.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ValueObject;

import java.util.List;

public class SliceSettings
extends TextContext {
    /**
     * Static initializers run in source order, so this instance is built before the three
     * parameter fields below are set to null. Each accessor then creates its parameter on first
     * use.
     */
    public static final SliceSettings INSTANCE = new SliceSettings();
    private static EnumParameter sourceModeParam = null;
    private static EnumParameter sliceModeParam = null;
    private static Parameter3 bounceOptionsParam = null;

    private SliceSettings() {
        super("slice_settings", 900);
    }

    @Override
    public void initialize() {
        // The parent is the root settings type of the registry returned by getModel.
        this.setParent(this.getModel().getSettingsTypes().getRoot());
    }

    @Override
    protected void collectFields(List list) {
        super.collectFields(list);
        this.addField(this.sliceSourceMode(), list);
        this.addField(this.sliceMode(), list);
        this.addField(this.bounceOptions(), list);
    }

    @Override
    public void finishInitialization() {
        super.finishInitialization();
    }

    @Override
    public Class getSettingsClass() {
        return SliceSettingsState.class;
    }

    protected SliceSettingsState newSettings() {
        return new SliceSettingsState();
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    public SliceSettingsState createSettingsInstance() {
        // Returns a default-filled instance, which getDefaultInstance also uses. In contrast,
        // newSettings, reached through createInstance, calls the plain constructor.
        return SliceSettingsState.createDefault();
    }

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "slice";
    }

    public EnumParameter sliceSourceMode() {
        // Built on the first call and cached in a static field. The default is the type's first
        // value, and id 4770 is the case the value switches send to the source mode methods.
        if (sourceModeParam == null) {
            sourceModeParam = new EnumParameter("slice_source_mode", 4770, INSTANCE, SliceSourceModeType.INSTANCE, SliceSourceModeType.INSTANCE.valueAt(0), 394);
        }
        assert (CoreAssertions.check(sourceModeParam != null));
        return sourceModeParam;
    }

    public EnumParameter sliceMode() {
        if (sliceModeParam == null) {
            // The default is the value at index 6 of the slice mode type. Id 4390 is the case the
            // value switches send to the slice mode methods.
            sliceModeParam = new EnumParameter("slice_mode", 4390, INSTANCE, SliceModeType.INSTANCE, SliceModeType.INSTANCE.valueAt(6), 394);
        }
        assert (CoreAssertions.check(sliceModeParam != null));
        return sliceModeParam;
    }

    public Parameter3 bounceOptions() {
        if (bounceOptionsParam == null) {
            // An object parameter with strong storage. Its id 4776 is handled by the object
            // switches, not the value switches.
            bounceOptionsParam = new Parameter3("bounce_options", 4776, INSTANCE, BounceOptionsType.INSTANCE, StorageMode.STRONG, "bounce_options", true, 394);
        }
        assert (CoreAssertions.check(bounceOptionsParam != null));
        return bounceOptionsParam;
    }

    /**
     * Writes the state fields directly, unlike setValue and applyValue, which go through the
     * state's methods. An id of zero fails the assertion, and unknown ids go to the superclass.
     */
    protected void assignValueField(SliceSettingsState settings, int id, ValueObject value) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4390: {
                settings.sliceMode = (SliceMode)value;
                break;
            }
            case 4770: {
                settings.sourceMode = (SliceSourceMode)value;
                break;
            }
            default: {
                super.assignValueField(settings, id, value);
            }
        }
    }

    /**
     * Returns the state's current value for 4390 or 4770, and otherwise whatever the superclass
     * returns for that id.
     */
    public ValueObject getValue(SliceSettingsState settings, int id) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4390: {
                return settings.getSliceMode();
            }
            case 4770: {
                return settings.getSourceMode();
            }
        }
        return super.getValue(settings, id);
    }

    /**
     * Casts the value to the enum class that belongs to the id, so a value of another class throws
     * ClassCastException.
     */
    public void setValue(SliceSettingsState settings, int id, ValueObject value) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4390: {
                settings.setSliceMode((SliceMode)value);
                break;
            }
            case 4770: {
                settings.setSourceMode((SliceSourceMode)value);
                break;
            }
            default: {
                super.setValue(settings, id, value);
            }
        }
    }

    /**
     * Routes ids the same way as setValue, but through the state's apply methods.
     */
    public void applyValue(SliceSettingsState settings, int id, ValueObject value) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4390: {
                settings.applySliceMode((SliceMode)value);
                break;
            }
            case 4770: {
                settings.applySourceMode((SliceSourceMode)value);
                break;
            }
            default: {
                super.applyValue(settings, id, value);
            }
        }
    }

    /**
     * Each id selects its own listener method on the state, so a listener must be removed with the
     * same id it was added under.
     */
    public void addValueListener(SliceSettingsState settings, int id, EventListener listener) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4390: {
                settings.addSliceModeListener(listener);
                break;
            }
            case 4770: {
                settings.addSourceModeListener(listener);
                break;
            }
            default: {
                super.addValueListener(settings, id, listener);
            }
        }
    }

    public void removeValueListener(SliceSettingsState settings, int id, EventListener listener) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4390: {
                settings.removeSliceModeListener(listener);
                break;
            }
            case 4770: {
                settings.removeSourceModeListener(listener);
                break;
            }
            default: {
                super.removeValueListener(settings, id, listener);
            }
        }
    }

    /**
     * Only 4776 is handled here, by assigning it straight to the bounceOptions field. Other ids go
     * to the superclass.
     */
    protected void assignObjectField(SliceSettingsState settings, int id, Group object) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4776: {
                settings.bounceOptions = (BounceOptions)object;
                break;
            }
            default: {
                super.assignObjectField(settings, id, object);
            }
        }
    }

    public Group getObject(SliceSettingsState settings, int id) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4776: {
                return settings.getBounceOptions();
            }
        }
        return super.getObject(settings, id);
    }

    public void setObject(SliceSettingsState settings, int id, Group object) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4776: {
                // The object is cast to BounceOptions and then to OptionSet for the setter, so a
                // Group of another class throws ClassCastException.
                settings.setBounceOptions((OptionSet)(BounceOptions)object);
                break;
            }
            default: {
                super.setObject(settings, id, object);
            }
        }
    }

    /**
     * Routes 4776 the same way as setObject, but through the apply method.
     */
    public void applyObject(SliceSettingsState settings, int id, Group object) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4776: {
                settings.applyBounceOptions((BounceOptions)object);
                break;
            }
            default: {
                super.applyObject(settings, id, object);
            }
        }
    }

    protected void addObjectListener(SliceSettingsState settings, int id, EventListener listener) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4776: {
                settings.addBounceOptionsListener(listener);
                break;
            }
            default: {
                super.addObjectListener(settings, id, listener);
            }
        }
    }

    protected void removeObjectListener(SliceSettingsState settings, int id, EventListener listener) {
        assert (CoreAssertions.check(settings != null));
        assert (CoreAssertions.check(id != 0));
        switch (id) {
            case 4776: {
                settings.removeBounceOptionsListener(listener);
                break;
            }
            default: {
                super.removeObjectListener(settings, id, listener);
            }
        }
    }

    @Override
    public Group getDefaultInstance() {
        return this.createSettingsInstance();
    }

    /**
     * The Context2 overloads from here on cast the context to SliceSettingsState, so a context of
     * another class throws ClassCastException.
     */
    @Override
    protected void removeObjectListener(Context2 context, int id, EventListener listener) {
        this.removeObjectListener((SliceSettingsState)context, id, listener);
    }

    @Override
    protected void addObjectListener(Context2 context, int id, EventListener listener) {
        this.addObjectListener((SliceSettingsState)context, id, listener);
    }

    @Override
    public void applyObject(Context2 context, int id, Group object) {
        this.applyObject((SliceSettingsState)context, id, object);
    }

    @Override
    public void setObject(Context2 context, int id, Group object) {
        this.setObject((SliceSettingsState)context, id, object);
    }

    @Override
    protected void assignObjectField(Context2 context, int id, Group object) {
        this.assignObjectField((SliceSettingsState)context, id, object);
    }

    @Override
    public Group getObject(Context2 context, int id) {
        return this.getObject((SliceSettingsState)context, id);
    }

    @Override
    public void removeValueListener(Context2 context, int id, EventListener listener) {
        this.removeValueListener((SliceSettingsState)context, id, listener);
    }

    @Override
    public void addValueListener(Context2 context, int id, EventListener listener) {
        this.addValueListener((SliceSettingsState)context, id, listener);
    }

    @Override
    public void applyValue(Context2 context, int id, ValueObject value) {
        this.applyValue((SliceSettingsState)context, id, value);
    }

    @Override
    public void setValue(Context2 context, int id, ValueObject value) {
        this.setValue((SliceSettingsState)context, id, value);
    }

    @Override
    protected void assignValueField(Context2 context, int id, ValueObject value) {
        this.assignValueField((SliceSettingsState)context, id, value);
    }

    @Override
    public ValueObject getValue(Context2 context, int id) {
        return this.getValue((SliceSettingsState)context, id);
    }

    /**
     * New instances come from the plain constructor, unlike the default-filled instance that
     * getDefaultInstance returns.
     */
    @Override
    protected Group createInstance() {
        return this.newSettings();
    }

    /** The type registry the settings type belongs to. */
    public TypeSystem getModel() {
        return TypeSystem.INSTANCE;
    }
}
