/*
 * Base for model elements that hold a binding and three boolean flags: enabled, recording enabled
 * and solo enabled, each with its own change listeners. A flag is set through an apply method that
 * skips unchanged values, updates the field, calls an overridable hook with the old value and then
 * notifies listeners kept in a static map keyed by the element. The binding is attached in
 * completeInit and detached in dispose, which also drops the element's listener entries. An
 * evaluation context is built lazily and cached until invalidated.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.PropertyReference;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ReferenceBase;
import com.drarovan.ramona.expression.eval.EvaluationContext;

import java.util.HashMap;

public abstract class AbstractValueObject
extends ModelElement
implements ValueObjectType {
    /**
     * Set through setBinding before completeInit so the attach hook sees it; dispose clears it to
     * null after the detach hook has run.
     */
    protected Binding binding;
    /**
     * Enabled and recording enabled start true and solo enabled starts false; the apply methods
     * compare against these, so setting a flag to its default fires nothing.
     */
    protected boolean enabled = true;
    protected boolean recordingEnabled = true;
    protected boolean soloEnabled = false;
    /**
     * Lazily filled by getEvaluationContext and reset to null by invalidateEvaluationContext, so
     * the next read rebuilds it.
     */
    private EvaluationContext evalCache;
    /**
     * True when assertions are off for this class, in which case every guarded check below is
     * skipped and no AssertionError is thrown.
     */
    static final boolean assertionsDisabled = !AbstractValueObject.class.desiredAssertionStatus();
    // Listener support per instance, kept in shared maps that are created on first use
    private static HashMap enabledListeners;
    /**
     * These maps are static, so all instances of every subclass share them; each key is the
     * element itself, so lookups rely on its equals and hashCode.
     */
    private static HashMap recordingListeners;
    private static HashMap soloListeners;

    protected AbstractValueObject() {
    }

    /**
     * Final and asserted non-null; it only stores the value, so onBindingAttached runs for it only
     * if it is set before completeInit.
     */
    protected final void setBinding(Binding binding) {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(binding != null)) {
            throw new AssertionError();
        }
        this.binding = binding;
    }

    @Override
    public void completeInit() {
        // Superclass completion runs first, and the attach hook runs after it.
        super.completeInit();
        if (this.binding != null) {
            this.onBindingAttached(this.binding);
        }
    }

    @Override
    public void dispose() {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(!this.isDisposed())) {
            throw new AssertionError();
        }
        // The detach hook runs before the field is cleared, so overrides still receive the bound
        // value; a null binding skips the hook entirely.
        if (this.binding != null) {
            this.onBindingDetached(this.binding);
            this.binding = null;
        }
        // Removing this element's entries stops the shared static maps from holding it after
        // disposal; super.dispose runs only after this cleanup.
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (recordingListeners != null) {
            recordingListeners.remove(this);
        }
        if (soloListeners != null) {
            soloListeners.remove(this);
        }
        super.dispose();
    }

    public abstract ValueObject asValueObject();

    /**
     * Throws unconditionally, so a subclass must override it before createReference, any of the
     * property reference methods or any class accessor below is used, since each calls it.
     */
    public ValueObjectClass valueObjectClass() {
        throw new IllegalStateException();
    }

    @Override
    public ReferenceBase reference() {
        // Returns a new Reference on every call rather than a cached one.
        return this.createReference();
    }

    /**
     * Called from completeInit and dispose, both of which check for null first, so overrides get a
     * non-null binding.
     */
    protected void onBindingAttached(Binding binding) {
        if (!assertionsDisabled && binding == null) {
            throw new AssertionError();
        }
    }

    protected void onBindingDetached(Binding binding) {
        if (!assertionsDisabled && binding == null) {
            throw new AssertionError();
        }
    }

    public Binding getBinding() {
        return this.binding;
    }

    /**
     * Requires a live element; the Reference pairs this element with the context view of its value
     * object class.
     */
    public Reference createReference() {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        return new Reference(this, this.valueObjectClass().asContext());
    }

    public PropertyReference enabledReference() {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        return new PropertyReference(this, this.valueObjectClass().enabledProperty());
    }

    public boolean isEnabled() {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        if (!assertionsDisabled && !this.isAlive()) {
            throw new AssertionError();
        }
        this.applyEnabled(value);
    }

    /**
     * Does nothing when value equals the current flag, so hooks and listeners fire only on a real
     * change. Example: enabled is true and applyEnabled(false) runs; oldValue is true, the field
     * becomes false, onEnabledChanged(true) is called, then any listeners get
     * fireValueChanged(reference, false, true). A second applyEnabled(false) stops at the
     * comparison.
     */
    protected void applyEnabled(boolean value) {
        if (!assertionsDisabled && !this.isAlive()) {
            throw new AssertionError();
        }
        if (value != this.enabled) {
            boolean oldValue = this.enabled;
            this.enabled = value;
            // The hook runs before listeners are notified, so listeners see whatever the hook has
            // changed.
            this.onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                ChangeSupport changeSupport = (ChangeSupport)enabledListeners.get(this);
                if (changeSupport != null) {
                    changeSupport.fireValueChanged(this.enabledReference(), value, oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous value; the field already holds the new one when this runs.
     */
    protected void onEnabledChanged(boolean oldValue) {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
    }

    public void addEnabledListener(ValueChangeListener listener) {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(!this.isDisposed())) {
            throw new AssertionError();
        }
        // Creates the shared map on the first add for any element, and a ChangeSupport for this
        // element on its own first add.
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ChangeSupport changeSupport = (ChangeSupport)enabledListeners.get(this);
        if (changeSupport == null) {
            changeSupport = new ChangeSupport();
            enabledListeners.put(this, changeSupport);
        }
        changeSupport.addListener(listener);
    }

    public void removeEnabledListener(ValueChangeListener listener) {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        // With assertions on, removing before any element has added a listener fails here; with
        // them off, the null check below makes it a no-op.
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(enabledListeners != null)) {
            throw new AssertionError();
        }
        if (enabledListeners != null) {
            ChangeSupport changeSupport = (ChangeSupport)enabledListeners.get(this);
            if (changeSupport != null) {
                changeSupport.removeListener(listener);
                // Dropping the empty ChangeSupport means the next add creates a fresh one, and the
                // apply method finds no entry and skips firing.
                if (changeSupport.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    public PropertyReference recordingEnabledReference() {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        return new PropertyReference(this, this.valueObjectClass().recordingEnabledProperty());
    }

    public boolean isRecordingEnabled() {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        return this.recordingEnabled;
    }

    public void setRecordingEnabled(boolean value) {
        if (!assertionsDisabled && !this.isAlive()) {
            throw new AssertionError();
        }
        this.applyRecordingEnabled(value);
    }

    /**
     * Same sequence as applyEnabled for the recording flag, with its own hook, listener map and
     * property reference.
     */
    protected void applyRecordingEnabled(boolean value) {
        if (!assertionsDisabled && !this.isAlive()) {
            throw new AssertionError();
        }
        if (value != this.recordingEnabled) {
            boolean oldValue = this.recordingEnabled;
            this.recordingEnabled = value;
            this.onRecordingEnabledChanged(oldValue);
            if (recordingListeners != null) {
                ChangeSupport changeSupport = (ChangeSupport)recordingListeners.get(this);
                if (changeSupport != null) {
                    changeSupport.fireValueChanged(this.recordingEnabledReference(), value, oldValue);
                }
            }
        }
    }

    protected void onRecordingEnabledChanged(boolean oldValue) {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
    }

    /**
     * Mirrors addEnabledListener but stores into recordingListeners, so enabled and recording
     * listeners never receive each other's changes.
     */
    public void addRecordingEnabledListener(ValueChangeListener listener) {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (recordingListeners == null) {
            recordingListeners = new HashMap();
        }
        ChangeSupport changeSupport = (ChangeSupport)recordingListeners.get(this);
        if (changeSupport == null) {
            changeSupport = new ChangeSupport();
            recordingListeners.put(this, changeSupport);
        }
        changeSupport.addListener(listener);
    }

    public void removeRecordingEnabledListener(ValueChangeListener listener) {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(recordingListeners != null)) {
            throw new AssertionError();
        }
        if (recordingListeners != null) {
            ChangeSupport changeSupport = (ChangeSupport)recordingListeners.get(this);
            if (changeSupport != null) {
                changeSupport.removeListener(listener);
                // Empty recording entries are removed just as enabled ones are.
                if (changeSupport.getListenerCount() == 0) {
                    recordingListeners.remove(this);
                }
            }
        }
    }

    public PropertyReference soloEnabledReference() {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        return new PropertyReference(this, this.valueObjectClass().soloEnabledProperty());
    }

    public boolean isSoloEnabled() {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        return this.soloEnabled;
    }

    public void setSoloEnabled(boolean value) {
        if (!assertionsDisabled && !this.isAlive()) {
            throw new AssertionError();
        }
        this.applySoloEnabled(value);
    }

    /**
     * Same sequence for the solo flag; because solo starts false, the first applySoloEnabled(true)
     * calls the hook with oldValue false.
     */
    protected void applySoloEnabled(boolean value) {
        if (!assertionsDisabled && !this.isAlive()) {
            throw new AssertionError();
        }
        if (value != this.soloEnabled) {
            boolean oldValue = this.soloEnabled;
            this.soloEnabled = value;
            this.onSoloEnabledChanged(oldValue);
            if (soloListeners != null) {
                ChangeSupport changeSupport = (ChangeSupport)soloListeners.get(this);
                if (changeSupport != null) {
                    changeSupport.fireValueChanged(this.soloEnabledReference(), value, oldValue);
                }
            }
        }
    }

    protected void onSoloEnabledChanged(boolean oldValue) {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
    }

    /**
     * Solo listeners live in their own map, created on the first add for any element.
     */
    public void addSoloEnabledListener(ValueChangeListener listener) {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (soloListeners == null) {
            soloListeners = new HashMap();
        }
        ChangeSupport changeSupport = (ChangeSupport)soloListeners.get(this);
        if (changeSupport == null) {
            changeSupport = new ChangeSupport();
            soloListeners.put(this, changeSupport);
        }
        changeSupport.addListener(listener);
    }

    public void removeSoloEnabledListener(ValueChangeListener listener) {
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isAlive())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(soloListeners != null)) {
            throw new AssertionError();
        }
        if (soloListeners != null) {
            ChangeSupport changeSupport = (ChangeSupport)soloListeners.get(this);
            if (changeSupport != null) {
                changeSupport.removeListener(listener);
                // Removing the last solo listener drops this element's entry; the map itself is
                // kept.
                if (changeSupport.getListenerCount() == 0) {
                    soloListeners.remove(this);
                }
            }
        }
    }

    @Override
    public boolean supportsEvaluationContext() {
        // Returns true here, which satisfies the assertions in getEvaluationContext and
        // invalidateEvaluationContext.
        return true;
    }

    @Override
    public EvaluationContext getEvaluationContext() {
        // Requires canEvaluate; the context is created once and reused until
        // invalidateEvaluationContext clears the cache.
        if (!assertionsDisabled && !this.canEvaluate()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !this.supportsEvaluationContext()) {
            throw new AssertionError();
        }
        if (this.evalCache == null) {
            this.evalCache = this.createEvaluationContext();
        }
        return this.evalCache;
    }

    @Override
    protected void invalidateEvaluationContext() {
        if (!assertionsDisabled && !this.supportsEvaluationContext()) {
            throw new AssertionError();
        }
        // The superclass is invalidated first, then the cache is cleared so the next
        // getEvaluationContext calls createEvaluationContext again.
        super.invalidateEvaluationContext();
        this.evalCache = null;
    }

    @Override
    protected void populateEvaluationContext(EvaluationContext context) {
        super.populateEvaluationContext(context);
        // Each populate binds the variable to a newly created reference, so the element must be
        // alive here, as createReference asserts.
        context.setVariable("document_to_save", this.createReference());
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        // When requiresBinding returns true the element must hold a binding; otherwise the check
        // passes. It runs after the superclass invariants and only when assertions are on.
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.requiresBinding() ? this.getBinding() != null : true)) {
            throw new AssertionError();
        }
    }

    @Override
    public ModelElementClass modelElementClass() {
        // The class accessors from here on all return valueObjectClass and the views all return
        // asValueObject, so those two methods supply every interface.
        return this.valueObjectClass();
    }

    @Override
    public ModelElement asModelElement() {
        return this.asValueObject();
    }

    @Override
    public Context2Class contextClass() {
        return this.valueObjectClass();
    }

    @Override
    public Context2 asContext() {
        return this.asValueObject();
    }

    @Override
    public ValueNodeClass valueNodeClass() {
        return this.valueObjectClass();
    }

    @Override
    public ValueNode asValueNode() {
        return this.asValueObject();
    }

    @Override
    public StateNodeClass stateNodeClass() {
        return this.valueObjectClass();
    }

    @Override
    public StateNode asStateNode() {
        return this.asValueObject();
    }

    @Override
    public ListenableNodeClass listenableNodeClass() {
        return this.valueObjectClass();
    }

    @Override
    public ListenableNode asListenableNode() {
        return this.asValueObject();
    }

    @Override
    public BindableNodeClass bindableNodeClass() {
        return this.valueObjectClass();
    }

    @Override
    public BindableNode asBindableNode() {
        return this.asValueObject();
    }

    @Override
    public EvaluableNodeClass evaluableNodeClass() {
        return this.valueObjectClass();
    }

    @Override
    public EvaluableNode asEvaluableNode() {
        return this.asValueObject();
    }

    @Override
    public CheckedNodeClass checkedNodeClass() {
        return this.valueObjectClass();
    }

    @Override
    public CheckedNode asCheckedNode() {
        return this.asValueObject();
    }

    @Override
    public DocumentNodeClass documentNodeClass() {
        return this.valueObjectClass();
    }

    @Override
    public DocumentNode asDocumentNode() {
        return this.asValueObject();
    }

    @Override
    public ElementNodeClass elementNodeClass() {
        return this.valueObjectClass();
    }

    @Override
    public ElementNode asElementNode() {
        return this.asValueObject();
    }

    @Override
    public Group asGroup() {
        return this.asValueObject();
    }

    @Override
    public GroupClass groupClass() {
        return this.valueObjectClass();
    }

    @Override
    public Object clone() {
        return this.asValueObject();
    }
}
