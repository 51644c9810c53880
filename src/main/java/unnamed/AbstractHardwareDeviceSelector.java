/*
 * Base for a selector that holds one DevicePreferences object and ties it to the attach and detach
 * life cycle. setPreferences stores the preferences, onAttach later hands them to the
 * onPreferencesSet hook, and onDetach hands them to onPreferencesCleared and then drops the
 * reference. An evaluation context is built on first request, cached, and dropped again by
 * clearContext; when filled it exposes this selector's device reference under the key
 * hardware_device_selector. The as... conversions and clone each return either the shared
 * HardwareDeviceSelectorWidget instance or the result of asSelector.
 */
package unnamed;

import com.drarovan.flt.prefs.DevicePreferences;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Handle;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.expression.eval.EvalContext;

public abstract class AbstractHardwareDeviceSelector extends AbstractTimelineBase implements HardwareSelectorContract {
    protected DevicePreferences preferences;
    private EvalContext evalContext;
    /**
     * True when assertions are disabled for this class; every check guarded by !assertionsDisabled
     * therefore runs only when assertions are enabled.
     */
    static final boolean assertionsDisabled;

    static {
        assertionsDisabled = !AbstractHardwareDeviceSelector.class.desiredAssertionStatus();
    }

    protected AbstractHardwareDeviceSelector() {
    }

    protected final void setPreferences(DevicePreferences deviceHolder) {
        // Null is rejected only with assertions on; otherwise a null is stored and onAttach simply
        // skips the hook.
        if (!assertionsDisabled && !Assertions2.check(deviceHolder != null)) {
            throw new AssertionError();
        }
        this.preferences = deviceHolder;
    }

    @Override
    public void onAttach() {
        // The superclass attach runs first, so the hook sees an attached selector; with no
        // preferences stored, no hook runs at all.
        super.onAttach();
        if (this.preferences != null) {
            onPreferencesSet(this.preferences);
        }
    }

    @Override
    public void onDetach() {
        // The attached state must already be cleared here, so isPreferencesRequired is false by
        // the time the field is nulled and validate accepts the null.
        if (!assertionsDisabled && !Assertions2.check(!isAttached())) {
            throw new AssertionError();
        }
        if (this.preferences != null) {
            onPreferencesCleared(this.preferences);
            this.preferences = null;
        }
        // The superclass detach runs last, after the clearing hook has still seen the preferences.
        super.onDetach();
    }

    public HardwareDeviceSelector asSelector() {
        // This is cast to the concrete HardwareDeviceSelector, so calling it on any other subclass
        // throws ClassCastException.
        return (HardwareDeviceSelector) HardwareDeviceSelectorWidget.INSTANCE.bind((Context2) ((HardwareDeviceSelector) this));
    }

    public HardwareDeviceSelectorWidget getWidgetType() {
        return HardwareDeviceSelectorWidget.INSTANCE;
    }

    @Override
    public Handle asHandle() {
        // Goes through asDevice, so the same bound-state assertion applies.
        return asDevice();
    }

    protected void onPreferencesSet(DevicePreferences deviceHolder) {
        if (!assertionsDisabled && deviceHolder == null) {
            throw new AssertionError();
        }
    }

    protected void onPreferencesCleared(DevicePreferences deviceHolder) {
        if (!assertionsDisabled && deviceHolder == null) {
            throw new AssertionError();
        }
    }

    public DevicePreferences getPreferences() {
        return this.preferences;
    }

    /** Shows the widget (the device chooser) as the selector's content. */
    protected void addWidget(Component widget) {
        setContent(widget);
    }

    public Reference asDevice() {
        if (!assertionsDisabled && !Assertions2.check(isBound())) {
            throw new AssertionError();
        }
        // Builds a new Reference on each call, pairing this selector with the shared device
        // setting descriptor.
        return new Reference(this, getWidgetType().getSettingDescriptor());
    }

    @Override
    public boolean supportsEvaluation() {
        return true;
    }

    @Override
    public EvalContext getEvalContext() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !supportsEvaluation()) {
            throw new AssertionError();
        }
        // Built once and cached until clearContext drops it.
        if (this.evalContext == null) {
            this.evalContext = createEvalContext();
        }
        return this.evalContext;
    }

    @Override
    protected void clearContext() {
        if (!assertionsDisabled && !supportsEvaluation()) {
            throw new AssertionError();
        }
        // The superclass clears first; dropping the cache after it makes the next getEvalContext
        // call build a fresh context.
        super.clearContext();
        this.evalContext = null;
    }

    @Override
    protected void populateEvalContext(EvalContext context) {
        super.populateEvalContext(context);
        // Requires a bound selector, since asDevice asserts isBound.
        context.put("hardware_device_selector", asDevice());
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        // Checked only with assertions on; with them off validate adds nothing to the superclass
        // checks.
        if (!assertionsDisabled && !Assertions2.check(isPreferencesRequired() ? getPreferences() != null : true)) {
            throw new AssertionError();
        }
    }

    @Override
    public CellWidget asCellWidget() {
        return getWidgetType();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return asSelector();
    }

    @Override
    public Device2 asDevice2() {
        return getWidgetType();
    }

    @Override
    public Context2 asContext2() {
        return asSelector();
    }

    @Override
    public PeerBounds asPeerBounds() {
        return getWidgetType();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return asSelector();
    }

    @Override
    public PeerInput asPeerInput() {
        return getWidgetType();
    }

    @Override
    public Component asComponent() {
        return asSelector();
    }

    @Override
    public PeerTiming asPeerTiming() {
        return getWidgetType();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return asSelector();
    }

    @Override
    public Group asGroup() {
        return asSelector();
    }

    @Override
    public Clip2 asClip2() {
        return getWidgetType();
    }

    @Override
    public Object clone() {
        // Delegates to asSelector instead of copying any fields here.
        return asSelector();
    }

    /**
     * Preferences are required while the selector is attached: they are set before it attaches
     * and cleared only once it has detached.
     */
    public boolean isPreferencesRequired() {
        return isAttached();
    }
}
