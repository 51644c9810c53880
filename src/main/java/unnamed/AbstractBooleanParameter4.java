/*
 * Keeps three boolean flags for a parameter object and makes each change observable and
 * recordable. Each public setter asks ActionRecorder.forTarget for a recorder and brackets the
 * work in begin and end calls when one exists. It then passes the value through apply to update,
 * which compares, records the change, writes the field, runs an overridable hook and only then
 * notifies that flag's listeners. Two further boolean operations are recorded as method
 * invocations and left to subclasses. The interface accessors near the end all answer with
 * getHost(), duplicate() or hasMappingsOnTarget().
 */
package unnamed;

import com.drarovan.ramona.core.ActionRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ContextNode;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.MethodReference;
import com.drarovan.ramona.core.PropertyReference;

public abstract class AbstractBooleanParameter4 extends ModulationTarget implements BooleanFlags   {

	/**
	 * Each listener set stays null until the first add call for its flag, so the update methods
	 * test for null before firing and the remove methods skip a flag that never had listeners.
	 */
	protected ListenerSupport valueListeners;
	protected ListenerSupport secondaryListeners;
	protected ListenerSupport tertiaryListeners;

	/**
	 * All three flags start false, so a first set to false changes nothing, records nothing and
	 * fires no event.
	 */
	protected boolean value = false;
	protected boolean secondaryValue = false ;
	protected boolean tertiaryValue = false ;

	protected AbstractBooleanParameter4()
	{
		super();
	}

	/**
	 * Writes all three fields directly, bypassing the update methods: no recordChange, no
	 * on...Changed hook and no listener event, so observers and the recorder see nothing of it.
	 */
	protected final void setFlags(boolean value, boolean secondary, boolean tertiary) {
		this.value = value ;
		secondaryValue = secondary;
		tertiaryValue = tertiary;
	}

	/**
	 * Asks the shared BooleanParameterType for copyOf of this object; the cast to
	 * BooleanParameterObject needs the runtime object to be one, else a ClassCastException is
	 * thrown.
	 */
	public BooleanParameterObject duplicate()
	{
		return (BooleanParameterObject)BooleanParameterType.INSTANCE.copyOf((Context2)(BooleanParameterObject)this);
	}

	/**
	 * Every instance reports the same singleton, and all property and method handles used below
	 * come from it.
	 */
	public BooleanParameterType getHost()
	{
		return BooleanParameterType.INSTANCE;
	}

	@Override
	public PropertyReference createValueTarget()
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		return new PropertyReference(this, this.getHost().valueProperty());
	}

	@Override
	public boolean isValue() {
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		return this.value;
	}

	/**
	 * When a recorder exists it gets the target and the boxed new value before applyValue runs,
	 * and endSetProperty after it; with no recorder the value is just applied. Being final, it
	 * leaves subclasses to change behavior through applyValue or updateValue.
	 */
	@Override
	public final void setValue(boolean value)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		final ActionRecorder recorder = ActionRecorder.forTarget(this);
		if (recorder != null)
		{
			recorder.beginSetProperty(createValueTarget(), Boolean.valueOf(value));
		}
		this.applyValue(value);
		if (recorder != null)
		{
			recorder.endSetProperty();
		}
	}

	/**
	 * Override point between the recorded setter and the change logic; here it only forwards to
	 * updateValue.
	 */
	protected void applyValue(boolean value)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		this.updateValue(value);
	}

	/**
	 * Does nothing when the value is unchanged. With value false and an argument of true, it calls
	 * recordChange(valueProperty, this, true) while the field still holds false, sets the field to
	 * true, calls onValueChanged(false) and then fires (target, true, false) to any listeners
	 * added.
	 */
	protected void updateValue(boolean value)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		if (value != this.value)
		{
			this.recordChange(this.getHost().valueProperty(), this, value);
			final boolean old = this.value;
			this.value = value;
			this.onValueChanged(old);
			if (this.valueListeners != null)
			{
				final PropertyReference ev = createValueTarget();
				this.valueListeners.fireValueChanged(ev, value, old);
			}
		}
	}

	/**
	 * Empty hook that runs after the field holds the new value and before listeners hear of it;
	 * old is the previous value.
	 */
	protected void onValueChanged(boolean old) {
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		/* template */
	}

	/**
	 * Creates the listener support on first use; the asserts reject a null listener or a disposed
	 * object only when assertions are enabled.
	 */
	public void addValueListener(EventListener listener)
	{
		assert FloatCore.isCodeGenEnabled(listener != null);
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		assert FloatCore.isCodeGenEnabled(!isDisposed());
		if (this.valueListeners == null)
		{
			this.valueListeners = new ListenerSupport();
		}
		this.valueListeners.addListener(listener);
	}

	/**
	 * With no listener ever added this does nothing when assertions are off; with them on, the
	 * assert on valueListeners fails first.
	 */
	public void removeValueListener(EventListener listener)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		assert FloatCore.isCodeGenEnabled(this.valueListeners != null);

		if (this.valueListeners != null)
		{
			this.valueListeners.removeListener(listener);
		}
	}

	@Override
	public PropertyReference createSecondaryTarget()
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		return new PropertyReference(this, this.getHost().secondaryProperty());
	}

	@Override
	public boolean isSecondary() {
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		return this.secondaryValue;
	}

	/**
	 * Same recording bracket as setValue, using the secondary property handle and applySecondary.
	 */
	@Override
	public final void setSecondary(boolean secondaryValue)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		final ActionRecorder recorder = ActionRecorder.forTarget(this);
		if (recorder != null)
		{
			recorder.beginSetProperty(createSecondaryTarget(), Boolean.valueOf(secondaryValue));
		}
		this.applySecondary(secondaryValue);
		if (recorder != null)
		{
			recorder.endSetProperty();
		}
	}

	protected void applySecondary(boolean secondary)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		this.updateSecondary(secondary);
	}

	/**
	 * Mirrors updateValue: equal input is ignored, and recordChange comes before the write, the
	 * hook and the listener event.
	 */
	protected void updateSecondary(boolean secondary)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		if (secondary != this.secondaryValue)
		{
			this.recordChange(this.getHost().secondaryProperty(), this, secondary);
			final boolean old = this.secondaryValue;
			this.secondaryValue = secondary;
			this.onSecondaryChanged(old);
			if (this.secondaryListeners != null)
			{
				final PropertyReference ev = createSecondaryTarget();
				this.secondaryListeners.fireValueChanged(ev, secondary, old);
			}
		}
	}

	protected void onSecondaryChanged(boolean old) {
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		/* template */
	}

	public void addSecondaryListener(EventListener listener)
	{
		assert FloatCore.isCodeGenEnabled(listener != null);
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		assert FloatCore.isCodeGenEnabled(!isDisposed());
		if (this.secondaryListeners == null)
		{
			this.secondaryListeners = new ListenerSupport();
		}
		this.secondaryListeners.addListener(listener);
	}

	public void removeSecondaryListener(EventListener listener)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		assert FloatCore.isCodeGenEnabled(this.secondaryListeners != null);

		if (this.secondaryListeners != null)
		{
			this.secondaryListeners.removeListener(listener);
		}
	}

	@Override
	public PropertyReference createTertiaryTarget()
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		return new PropertyReference(this, this.getHost().tertiaryProperty());
	}

	@Override
	public boolean isTertiary() {
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		return this.tertiaryValue;
	}

	/**
	 * Same recording bracket as setValue, using the tertiary property handle and applyTertiary.
	 */
	public final void setTertiary(boolean tertiaryValue)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		final ActionRecorder recorder = ActionRecorder.forTarget(this);
		if (recorder != null)
		{
			recorder.beginSetProperty(createTertiaryTarget(), Boolean.valueOf(tertiaryValue));
		}
		this.applyTertiary(tertiaryValue);
		if (recorder != null)
		{
			recorder.endSetProperty();
		}
	}

	protected void applyTertiary(boolean tertiary)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		this.updateTertiary(tertiary);
	}

	protected void updateTertiary(boolean tertiary)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		// Like the other two properties, the change is recorded before the field is written.
		if (tertiary != this.tertiaryValue)
		{
			this.recordChange(this.getHost().tertiaryProperty(), this, tertiary);
			final boolean old = this.tertiaryValue;
			this.tertiaryValue = tertiary;
			this.onTertiaryChanged(old);
			if (this.tertiaryListeners != null)
			{
				final PropertyReference ev = createTertiaryTarget();
				this.tertiaryListeners.fireValueChanged(ev, tertiary, old);
			}
		}
	}

	protected void onTertiaryChanged(boolean old) {
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		/* template */
	}

	public void addTertiaryListener(EventListener listener)
	{
		assert FloatCore.isCodeGenEnabled(listener != null);
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		assert FloatCore.isCodeGenEnabled(!isDisposed());
		if (this.tertiaryListeners == null)
		{
			this.tertiaryListeners = new ListenerSupport();
		}
		this.tertiaryListeners.addListener(listener);
	}

	public void removeTertiaryListener(EventListener listener)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		assert FloatCore.isCodeGenEnabled(this.tertiaryListeners != null);

		if (this.tertiaryListeners != null)
		{
			this.tertiaryListeners.removeListener(listener);
		}
	}

	/**
	 * Casts the superclass owner node to ParameterOwner, so an owner of another type raises
	 * ClassCastException; getOwnerObject, getOwnerNode and getOwnerElement all return this.
	 */
	public ParameterOwner hasMappingsOnTarget()
	{
		return (ParameterOwner)super.getOwnerNode();
	}

	/**
	 * Builds a handle to the host's quaternaryMethod; setQuaternary passes it to the recorder.
	 */
	public MethodReference hasActiveMappings()
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		return new MethodReference(this, this.getHost().quaternaryMethod());
	}

	/**
	 * Recorded as a method invocation with a one-element argument array rather than as a property
	 * set; there is no equality check here, so applyQuaternary runs on every call.
	 */
	public final void setQuaternary(boolean quaternaryValue)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		final ActionRecorder recorder = ActionRecorder.forTarget(this);
		if (recorder != null)
		{
			recorder.beginInvoke(hasActiveMappings(), new Object[] { Boolean.valueOf(quaternaryValue) });
		}
		this.applyQuaternary(quaternaryValue);
		if (recorder != null)
		{
			recorder.endInvoke();
		}
	}

	/**
	 * Subclasses supply the effect along with any change detection or notification.
	 */
	protected abstract void applyQuaternary(boolean quaternary);

	public MethodReference notifyMappingsUpdated()
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		return new MethodReference(this, this.getHost().quinaryMethod());
	}

	/**
	 * Works like setQuaternary, with the quinary handle from notifyMappingsUpdated and
	 * applyQuinary.
	 */
	public final void setQuinary(boolean quinaryValue)
	{
		assert FloatCore.isCodeGenEnabled(isAccessAllowed());
		final ActionRecorder recorder = ActionRecorder.forTarget(this);
		if (recorder != null)
		{
			recorder.beginInvoke(notifyMappingsUpdated(), new Object[] { Boolean.valueOf(quinaryValue) });
		}
		this.applyQuinary(quinaryValue);
		if (recorder != null)
		{
			recorder.endInvoke();
		}
	}

	protected abstract void applyQuinary(boolean quinary);

	/**
	 * The parent, context, container, location, document, master and group accessors return
	 * duplicate(), the result of copyOf for this object, rather than this.
	 */
	@Override
	public ModulationTarget getParentNode() {
		return duplicate();
	}

	@Override
	public OwnerObject getOwnerObject() {
		return hasMappingsOnTarget();
	}

	@Override
	public OwnerNode getOwnerNode() {
		return hasMappingsOnTarget();
	}

	@Override
	public Context2 getContext() {
		return duplicate();
	}

	/**
	 * The type accessors all return the single instance given by getHost().
	 */
	@Override
	public ObjectType getObjectType() {
		return getHost();
	}

	@Override
	public TargetType getTargetType() {
		return getHost();
	}

	@Override
	public OwnerElement getOwnerElement() {
		return hasMappingsOnTarget();
	}

	@Override
	public NodeType getNodeType() {
		return getHost();
	}

	@Override
	public ContextNode getParentContext() {
		return duplicate();
	}

	@Override
	public ElementType getElementType() {
		return getHost();
	}

	@Override
	public SourceContainer getSourceContainer() {
		return duplicate();
	}

	@Override
	public ContainerType getContainerType() {
		return getHost();
	}

	@Override
	public LocatedObject getLocation() {
		return duplicate();
	}

	@Override
	public ComponentType getComponentType() {
		return getHost();
	}

	@Override
	public DocumentNode getDocumentNode() {
		return duplicate();
	}

	@Override
	public EntityType getEntityType() {
		return getHost();
	}

	@Override
	public MasterNode getMasterNode() {
		return duplicate();
	}

	@Override
	public Group getGroup() {
		return duplicate();
	}

	@Override
	public ContextType getContextType() {
		return getHost();
	}

	/**
	 * Returns duplicate() and never calls Object.clone, so it does not depend on Cloneable.
	 */
	@Override
	public Object clone() {
		return duplicate();
	}

}
