/*
 * Abstract base for a boolean flag parameter that keeps an enabled state, notifies listeners when
 * that state changes, and routes value edits and preset actions through change recording or remote
 * dispatch. The enabled setter and the reset, default, minimum and maximum actions are final
 * templates. Each looks up a ChangeRecorder for this object, wraps the subclass hook in begin/end
 * calls when a recorder exists, and leaves the real work to the subclass. Listeners for every
 * instance live in one static map keyed by instance, which is created on first registration and
 * pruned on removal and disposal. Many methods reach the definition through getRoot, which throws
 * here, so a subclass has to override it before handles, actions or enabled changes are used.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObservableFlagParameter extends BaseObject implements FlagParameterFacet {

    /**
     * Shared by every instance and maps each instance to its ChangeSupport. It is null until the
     * first addValueListener call, so each reader checks for null first.
     */
    private static HashMap listeners;
    protected boolean enabled;
    /**
     * True when assertions are disabled for this class, and then every guarded check below is
     * skipped. Otherwise, a condition for which FloatCore.isCodeGenEnabled returns false throws
     * AssertionError.
     */
    static final boolean assertionsDisabled = !ObservableFlagParameter.class.desiredAssertionStatus();

    protected ObservableFlagParameter() {
        this.enabled = false;
    }

    protected final void onInit() {
    }

    /**
     * Asserts the object is not already disposed, then removes its listener entry so the shared
     * static map no longer references it, and only then lets the base class finish disposal.
     */
    @Override
    public void dispose() {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(!isDisposed())) {
            throw new AssertionError();
        }
        if (listeners != null) {
            listeners.remove(this);
        }
        super.dispose();
    }

    public abstract FlagParameterModel toModel();

    public abstract TypedNode getValueModel();

    /**
     * Pairs this object with the definition's value property. It serves as the undo handle in
     * setEnabled and as the source handle when change events are fired.
     */
    public com.drarovan.ramona.core.ValueHandle createHandle() {
        if (assertionsDisabled || FloatCore.isCodeGenEnabled(isAccessible())) {
            return new com.drarovan.ramona.core.ValueHandle(this, getRoot().getValueProperty());
        }
        throw new AssertionError();
    }

    /**
     * Throws unconditionally here. createHandle, the action-handle factories, setEnabledInternal
     * on a real change, dispatchValue, and the getTarget, getOwnerNode and getContext accessors
     * all depend on a subclass overriding it.
     */
    public FlagDefinition getRoot() {
        throw new IllegalStateException();
    }

    @Override
    public boolean isEnabled3() {
        if (assertionsDisabled || FloatCore.isCodeGenEnabled(isAccessible())) {
            return this.enabled;
        }
        throw new AssertionError();
    }

    /**
     * When a ChangeRecorder is found, the update is bracketed by beginValueChange and
     * endValueChange with the new value boxed, so the recorder sees it as one value change.
     * Without a recorder the value is applied directly.
     */
    public final void setEnabled(boolean enabled) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAccessible())) {
            throw new AssertionError();
        }
        com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.find(this);
        if (recorder != null) {
            recorder.beginValueChange(createHandle(), Boolean.valueOf(enabled));
        }
        applyEnabled(enabled);
        if (recorder != null) {
            recorder.endValueChange();
        }
    }

    /**
     * Overridable step between the recorded entry point and the state update. By default it only
     * forwards to setEnabledInternal.
     */
    protected void applyEnabled(boolean enabled) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAccessible())) {
            throw new AssertionError();
        }
        setEnabledInternal(enabled);
    }

    protected void setEnabledInternal(boolean enabled) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAccessible())) {
            throw new AssertionError();
        }
        // Setting the value the flag already has does nothing: nothing is recorded, no hook runs
        // and no listener fires.
        if (enabled != this.enabled) {
            // recordChange runs before the field changes. The old value is kept so that
            // onEnabledChanged and the listeners receive it; for example, going from false to true
            // fires (handle, true, false).
            recordChange(getRoot().getValueProperty(), this, enabled);
            boolean previous = this.enabled;
            this.enabled = enabled;
            onEnabledChanged(previous);
            if (listeners != null) {
                ChangeSupport changes = (ChangeSupport) listeners.get(this);
                if (changes != null) {
                    changes.fireValueChanged(createHandle(), enabled, previous);
                }
            }
        }
    }

    /**
     * Subclass hook called after the field has been updated, receiving the old value. The base
     * version only asserts accessibility.
     */
    protected void onEnabledChanged(boolean previous) {
        if (assertionsDisabled || FloatCore.isCodeGenEnabled(isAccessible())) {
            return;
        }
        throw new AssertionError();
    }

    /**
     * Asserts a non-null listener, accessibility and a live object. It then creates the shared map
     * and this instance's ChangeSupport if they are missing, before adding the listener.
     */
    @Override
    public void addValueListener(EventListener eventListener) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(eventListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAccessible())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(!isDisposed())) {
            throw new AssertionError();
        }
        if (listeners == null) {
            listeners = new HashMap();
        }
        ChangeSupport changes = (ChangeSupport) listeners.get(this);
        if (changes == null) {
            changes = new ChangeSupport();
            listeners.put(this, changes);
        }
        changes.addListener(eventListener);
    }

    /**
     * With assertions on, this fails if no instance has ever registered a listener. Otherwise the
     * listener is removed, and the instance's entry is deleted once its ChangeSupport has no
     * listeners left, so a later add starts a fresh one.
     */
    @Override
    public void removeValueListener(EventListener eventListener) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAccessible())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(listeners != null)) {
            throw new AssertionError();
        }
        if (listeners != null) {
            ChangeSupport changes = (ChangeSupport) listeners.get(this);
            if (changes != null) {
                changes.removeListener(eventListener);
                if (changes.getListenerCount() == 0) {
                    listeners.remove(this);
                }
            }
        }
    }

    /**
     * In a replicated project the value is not set locally; it is sent as a set-value action
     * through the object's CommandDispatcher. With no Project ancestor, or a project that is not
     * replicated, doSetValue applies it.
     */
    @Override
    public final void setValue(boolean value) {
        if (assertionsDisabled || isAccessible()) {
            Project project = (Project) findAncestor(Project.class);
            if (project != null && project.isReplicated()) {
                dispatchValue(CommandDispatcher.forObject((com.drarovan.ramona.core.ModelObject) this), value);
            } else {
                doSetValue(value);
            }
        } else {
            throw new AssertionError();
        }
    }

    protected abstract void doSetValue(boolean z);

    /**
     * Sends the definition's set-value action with the value boxed as its single argument. With
     * assertions on, a null dispatcher fails.
     */
    protected void dispatchValue(CommandDispatcher dispatcher, boolean value) {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAccessible())) {
            throw new AssertionError();
        }
        if (assertionsDisabled || FloatCore.isCodeGenEnabled(dispatcher != null)) {
            dispatcher.dispatch(getRoot().getSetValueAction(), this, new Object[]{Boolean.valueOf(value)});
            return;
        }
        throw new AssertionError();
    }

    @Override
    public com.drarovan.ramona.core.ActionReference createParamHandle() {
        if (assertionsDisabled || FloatCore.isCodeGenEnabled(isAccessible())) {
            return new com.drarovan.ramona.core.ActionReference(this, getRoot().getResetAction());
        }
        throw new AssertionError();
    }

    /**
     * Same template as setDefault, setMinimum and setMaximum. The recorder, if there is one, wraps
     * the subclass action in beginAction and endAction, using the matching action handle and no
     * arguments.
     */
    @Override
    public final void resetValue() {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAccessible())) {
            throw new AssertionError();
        }
        com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.find(this);
        if (recorder != null) {
            recorder.beginAction(createParamHandle(), null);
        }
        doReset();
        if (recorder != null) {
            recorder.endAction();
        }
    }

    protected abstract void doReset();

    /**
     * Each action-handle factory pairs this object with one of the definition's actions, and the
     * matching final method uses that handle when recording.
     */
    public com.drarovan.ramona.core.ActionReference createDefaultHandle() {
        if (assertionsDisabled || FloatCore.isCodeGenEnabled(isAccessible())) {
            return new com.drarovan.ramona.core.ActionReference(this, getRoot().getDefaultAction());
        }
        throw new AssertionError();
    }

    public final void setDefault() {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAccessible())) {
            throw new AssertionError();
        }
        com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.find(this);
        if (recorder != null) {
            recorder.beginAction(createDefaultHandle(), null);
        }
        doSetDefault();
        if (recorder != null) {
            recorder.endAction();
        }
    }

    protected abstract void doSetDefault();

    public com.drarovan.ramona.core.ActionReference createMinHandle() {
        if (assertionsDisabled || FloatCore.isCodeGenEnabled(isAccessible())) {
            return new com.drarovan.ramona.core.ActionReference(this, getRoot().getMinimumAction());
        }
        throw new AssertionError();
    }

    @Override
    public final void setMinimum() {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAccessible())) {
            throw new AssertionError();
        }
        com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.find(this);
        if (recorder != null) {
            recorder.beginAction(createMinHandle(), null);
        }
        doSetMinimum();
        if (recorder != null) {
            recorder.endAction();
        }
    }

    protected abstract void doSetMinimum();

    public com.drarovan.ramona.core.ActionReference createMaxHandle() {
        if (assertionsDisabled || FloatCore.isCodeGenEnabled(isAccessible())) {
            return new com.drarovan.ramona.core.ActionReference(this, getRoot().getMaximumAction());
        }
        throw new AssertionError();
    }

    @Override
    public final void setMaximum() {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isAccessible())) {
            throw new AssertionError();
        }
        com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.find(this);
        if (recorder != null) {
            recorder.beginAction(createMaxHandle(), null);
        }
        doSetMaximum();
        if (recorder != null) {
            recorder.endAction();
        }
    }

    protected abstract void doSetMaximum();

    /**
     * getTarget, getOwnerNode and getContext expose the definition from getRoot. asBase,
     * asContext, asGroup and clone return toModel(), and getDocumentModel returns getValueModel().
     */
    @Override
    public Track4 getTarget() {
        return getRoot();
    }

    @Override
    public BaseObject asBase() {
        return toModel();
    }

    @Override
    public Device2 getOwnerNode() {
        return getRoot();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext() {
        return toModel();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return toModel();
    }

    @Override
    public Clip2 getContext() {
        return getRoot();
    }

    @Override
    public com.drarovan.flt.document.core.iface.TrackBase getDocumentModel() {
        return getValueModel();
    }

    @Override
    public Object clone() {
        return toModel();
    }
}
