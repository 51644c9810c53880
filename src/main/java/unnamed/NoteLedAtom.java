/*
 * A singleton atom type, note_led_atom (id 558), in the analysis category. It declares two fields
 * on NoteLedAtomObject: a float hold time (id 169, default 100) and a double intensity (id 170,
 * default 0). The generic Context2 accessors at the end cast the context and hand off to typed
 * methods that switch on the parameter id. The type's own id is handled on the object, and any
 * other id goes to the base type's accessor. Field definitions are built lazily, and the default
 * object comes from NoteLedAtomObject.getDefault.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.CoreObject;
import java.util.List;

public class NoteLedAtom extends AtomTypeBase {
	public static final NoteLedAtom INSTANCE = new NoteLedAtom();
	private NoteLedAtom() {
		super("note_led_atom", 558);
	}
	@Override
	public void registerFields() {
		collectFields(AtomTypeBase.FIELDS);
	}
	@Override
	protected void collectFields(List list) {
		super.collectFields(list);
		addField(getHoldMilliseconds(), list);
		addField(getIntensity(), list);
	}
	@Override
	public void initialize() {
		super.initialize();
	}
	@Override
	public Class getObjectClass() {
		return NoteLedAtomObject.class;
	}
	protected NoteLedAtomObject createInstance() {
		return new NoteLedAtomObject();
	}
	/**
	 * getDefaultObject returns the object from NoteLedAtomObject.getDefault rather than a new
	 * instance.
	 */
	@Override
	public boolean hasDefaultObject() {
		return true;
	}
	public NoteLedAtomObject getNoteLedAtomInstance() {
		return NoteLedAtomObject.getDefault();
	}
	@Override
	public boolean isAbstract() {
		return false;
	}
	@Override
	public String getCategory() {
		return "analysis";
	}
	/**
	 * Created on the first call to getHoldMilliseconds and shared afterwards. Id 169 here must
	 * match the case labels in the float accessors.
	 */
	private static FloatFieldDefinition holdMillisecondsParameter = null;
	public FloatFieldDefinition getHoldMilliseconds() {
		if (holdMillisecondsParameter == null) {
			holdMillisecondsParameter = new FloatFieldDefinition("hold_milliseconds", 169, INSTANCE, 100.0f, 394, null, null);
		}
		assert FloatCore.isCodeGenEnabled(holdMillisecondsParameter != null);
		return holdMillisecondsParameter;
	}
	/**
	 * Follows the same lazy pattern, with id 170 matching the double accessors. The not_engine
	 * attribute is set only at creation.
	 */
	private static DoubleFieldDefinition intensityParameter = null;
	public DoubleFieldDefinition getIntensity() {
		if (intensityParameter == null) {
			intensityParameter = new DoubleFieldDefinition("intensity", 170, INSTANCE, 0.0d, 387, null, null);
			intensityParameter.setAttribute("not_engine", Boolean.TRUE);
		}
		assert FloatCore.isCodeGenEnabled(intensityParameter != null);
		return intensityParameter;
	}
	/**
	 * Writes the field directly, bypassing the object's setter. The asserts run only when
	 * assertions are enabled, and reject a null context and id 0.
	 */
	protected void storeFloatField(NoteLedAtomObject context, int parameterId, float value) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 169:
				context.holdMilliseconds = value;
				break;
			// Unknown ids go to super.storeFloat rather than this.storeFloat. The override below
			// routes straight back here, so calling it would recurse without end.
			default:
				super.storeFloat(context, parameterId, value);
		}
	}
	/**
	 * Reads through loadHoldMilliseconds. For example, loadFloatField(obj, 170) falls through to
	 * the base loadFloat, because intensity is handled only by the double accessors.
	 */
	public float loadFloatField(NoteLedAtomObject context, int parameterId) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 169:
				return context.loadHoldMilliseconds();
			default:
				return super.loadFloat(context, parameterId);
		}
	}
	/**
	 * Unlike storeFloatField, this goes through setHoldMilliseconds on the object.
	 */
	public void setFloatField(NoteLedAtomObject context, int parameterId, float value) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 169:
				context.setHoldMilliseconds(value);
				break;
			default:
				super.setFloat(context, parameterId, value);
		}
	}
	/**
	 * Goes through assignHoldMilliseconds. Other ids go to the base assignFloat.
	 */
	public void assignFloatField(NoteLedAtomObject context, int parameterId, float value) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 169:
				context.assignHoldMilliseconds(value);
				break;
			default:
				super.assignFloat(context, parameterId, value);
		}
	}
	/**
	 * Registers a hold-field listener through storeHoldMillisecondsListener. setFloatAction is the
	 * counterpart that goes through setHoldMillisecondsListener.
	 */
	public void storeFloatAction(NoteLedAtomObject context, int parameterId, EventListener value) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 169:
				context.storeHoldMillisecondsListener(value);
				break;
			default:
				super.storeFloatListener(context, parameterId, value);
		}
	}
	public void setFloatAction(NoteLedAtomObject context, int parameterId, EventListener value) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 169:
				context.setHoldMillisecondsListener(value);
				break;
			default:
				super.setFloatListener(context, parameterId, value);
		}
	}
	/**
	 * The double counterpart of storeFloatField. Id 170 writes intensity directly, and other ids
	 * go to the base storeDouble.
	 */
	protected void storeDoubleField(NoteLedAtomObject context, int parameterId, double value) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 170:
				context.intensity = value;
				break;
			default:
				super.storeDouble(context, parameterId, value);
		}
	}
	/**
	 * Reads intensity through loadIntensity.
	 */
	public double loadDoubleField(NoteLedAtomObject context, int parameterId) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 170:
				return context.loadIntensity();
			default:
				return super.loadDouble(context, parameterId);
		}
	}
	/**
	 * Set and assign differ only in which object method they call: setIntensity or
	 * assignIntensity.
	 */
	public void setDoubleField(NoteLedAtomObject context, int parameterId, double value) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 170:
				context.setIntensity(value);
				break;
			default:
				super.setDouble(context, parameterId, value);
		}
	}
	public void assignDoubleField(NoteLedAtomObject context, int parameterId, double value) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 170:
				context.assignIntensity(value);
				break;
			default:
				super.assignDouble(context, parameterId, value);
		}
	}
	/**
	 * Intensity listeners are registered through assignIntensityListener here and
	 * setIntensityListener in setDoubleAction.
	 */
	public void assignDoubleAction(NoteLedAtomObject context, int parameterId, EventListener value) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 170:
				context.assignIntensityListener(value);
				break;
			default:
				super.assignDoubleListener(context, parameterId, value);
		}
	}
	public void setDoubleAction(NoteLedAtomObject context, int parameterId, EventListener value) {
		assert FloatCore.isCodeGenEnabled(context != null);
		assert FloatCore.isCodeGenEnabled(parameterId != 0);
		switch(parameterId) {
			case 170:
				context.setIntensityListener(value);
				break;
			default:
				super.setDoubleListener(context, parameterId, value);
		}
	}
	@Override
	public CoreObject getDefaultObject() {
		return getNoteLedAtomInstance();
	}
	/**
	 * Each Context2 override from here on casts and delegates to its typed method. A context that
	 * is not a NoteLedAtomObject throws ClassCastException before any id check.
	 */
	@Override
	public void setDoubleListener(Context2 context, int parameterId, EventListener value) {
		setDoubleAction((NoteLedAtomObject) context, parameterId, value);
	}
	@Override
	public void assignDoubleListener(Context2 context, int parameterId, EventListener value) {
		assignDoubleAction((NoteLedAtomObject) context, parameterId, value);
	}
	@Override
	public void assignDouble(Context2 context, int parameterId, double value) {
		assignDoubleField((NoteLedAtomObject) context, parameterId, value);
	}
	@Override
	public void setDouble(Context2 context, int parameterId, double value) {
		setDoubleField((NoteLedAtomObject) context, parameterId, value);
	}
	@Override
	protected void storeDouble(Context2 context, int parameterId, double value) {
		storeDoubleField((NoteLedAtomObject) context, parameterId, value);
	}
	@Override
	public double loadDouble(Context2 context, int parameterId) {
		return loadDoubleField((NoteLedAtomObject) context, parameterId);
	}
	@Override
	public void setFloatListener(Context2 context, int parameterId, EventListener value) {
		setFloatAction((NoteLedAtomObject) context, parameterId, value);
	}
	@Override
	public void storeFloatListener(Context2 context, int parameterId, EventListener value) {
		storeFloatAction((NoteLedAtomObject) context, parameterId, value);
	}
	@Override
	public void assignFloat(Context2 context, int parameterId, float value) {
		assignFloatField((NoteLedAtomObject) context, parameterId, value);
	}
	@Override
	public void setFloat(Context2 context, int parameterId, float value) {
		setFloatField((NoteLedAtomObject) context, parameterId, value);
	}
	@Override
	protected void storeFloat(Context2 context, int parameterId, float value) {
		storeFloatField((NoteLedAtomObject) context, parameterId, value);
	}
	@Override
	public float loadFloat(Context2 context, int parameterId) {
		return loadFloatField((NoteLedAtomObject) context, parameterId);
	}
	/**
	 * Creates a fresh object on each call, separate from the shared default object.
	 */
	@Override
	protected CoreObject newObject() {
		return createInstance();
	}
}
