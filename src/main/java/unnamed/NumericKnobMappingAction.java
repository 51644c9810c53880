/*
 * Describes the numeric-attribute-to-knob mapping action type, a child of
 * AttributeKnobMappingAction whose instances are MappedRangeParameter objects. The singleton
 * declares the double properties min_value (id 5746) and max_value (id 5747) and overrides the
 * value_type relationship (id 5749). Each of these is built once into a static field on first
 * request. Double accessors keyed by id handle 5746, 5747 and 5767 by calling the matching
 * MappedRangeParameter field or method, and pass other ids to the superclass. NumericValueObject
 * and Context2 overloads cast to MappedRangeParameter and forward to those typed methods.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Class descriptor for the action that maps a numeric attribute to a knob value.
 */
public class NumericKnobMappingAction extends AttributeKnobMappingAction
{
	/**
	 * The argument checks below run only when assertions are enabled for this class.
	 */
	static final boolean assertionsDisabled = !NumericKnobMappingAction.class.desiredAssertionStatus();
	public static final NumericKnobMappingAction INSTANCE = new NumericKnobMappingAction();

	private NumericKnobMappingAction()
	{
		super("set_numeric_attribute_to_knob_value_mapping_action", 1605);
	}

	@Override
	public void initSuperClass()
	{
		// The parent is the attribute knob mapping singleton rather than a schema base class.
		setSuperClass(AttributeKnobMappingAction.INSTANCE);
	}

	@Override
	protected void collectProperties(List list)
	{
		super.collectProperties(list);
		addProperty(getMinValueParam(), list);
		// Only min and max are added here, after the superclass's properties.
		addProperty(getMaxValueParam(), list);
	}

	@Override
	public void initialize()
	{
		super.initialize();
	}

	@Override
	public Class getInstanceClass()
	{
		return MappedRangeParameter.class;
	}

	protected MappedRangeParameter createMappings()
	{
		// createInstance goes through this, so each call yields a new MappedRangeParameter.
		return new MappedRangeParameter();
	}

	@Override
	public boolean isAbstractClass()
	{
		return false;
	}

	@Override
	public String getCategoryName()
	{
		return "mappings";
	}

	/**
	 * Static and shared by all instances; getMinValueParam fills it on its first call, and its id
	 * 5746 is the key the double switches match.
	 */
	private static DoubleSetting minValueParam = null;

	public DoubleSetting getMinValueParam()
	{
		if (minValueParam == null)
			minValueParam = new DoubleSetting("min_value", 5746, INSTANCE, null, 410, null, null);
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(minValueParam != null))
			throw new AssertionError();
		else
			return minValueParam;
	}

	/**
	 * Filled the same way by getMaxValueParam; its id is 5747.
	 */
	private static DoubleSetting maxValueParam = null;

	public DoubleSetting getMaxValueParam()
	{
		if (maxValueParam == null)
			maxValueParam = new DoubleSetting("max_value", 5747, INSTANCE, null, 410, null, null);
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(maxValueParam != null))
			throw new AssertionError();
		else
			return maxValueParam;
	}

	/**
	 * Backs the override of the inherited value_type accessor, so this type answers with its own
	 * relationship: id 5749, stored with StorageMode.SHARED.
	 */
	private static Parameter3 valueTypeParam = null;

	@Override
	public Parameter3 getValueTypeParam()
	{
		if (valueTypeParam == null)
			valueTypeParam = new Parameter3("value_type", 5749, INSTANCE, ValueTypeDescriptor.INSTANCE, StorageMode.SHARED, "value_type", true, 906);
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(valueTypeParam != null))
			throw new AssertionError();
		else
			return valueTypeParam;
	}

	// Writes the field directly, bypassing the setters
	protected void storeDoubleField(MappedRangeParameter object, int id, double newValue)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		// Three ids are written straight to fields. For example, id 5747 with 0.75 sets
		// object.maxMapping to 0.75; any other id goes to the superclass.
		switch (id)
		{
		default:
			super.storeDoubleField(object, id, newValue);
			return;

		case 5746: // '\u1672'
			object.minMapping = newValue;
			return;

		case 5747: // '\u1673'
			object.maxMapping = newValue;
			return;

		case 5767: // '\u1687'
			object.currentValue = newValue;
			return;
		}
	}

	public double readDoubleValue(MappedRangeParameter object, int id)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			return super.readDoubleValue(object, id);

		case 5746: // '\u1672'
			return object.getMinValue();

		case 5747: // '\u1673'
			return object.getMaxValue();

		case 5767: // '\u1687'
			return object.getCurrentValue();
		}
	}

	/**
	 * Goes through the setters, unlike storeDoubleField, which writes the fields.
	 */
	public void writeDoubleValue(MappedRangeParameter object, int id, double newValue)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.writeDoubleValue(object, id, newValue);
			return;

		case 5746: // '\u1672'
			object.setMinValue(newValue);
			return;

		case 5747: // '\u1673'
			object.setMaxValue(newValue);
			return;

		case 5767: // '\u1687'
			object.setCurrentValue(newValue);
			return;
		}
	}

	/**
	 * Routes the three ids to the change methods, not the setters.
	 */
	public void updateDoubleValue(MappedRangeParameter object, int id, double newValue)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.updateDoubleValue(object, id, newValue);
			return;

		case 5746: // '\u1672'
			object.changeMinValue(newValue);
			return;

		case 5747: // '\u1673'
			object.changeMaxValue(newValue);
			return;

		case 5767: // '\u1687'
			object.changeCurrentValue(newValue);
			return;
		}
	}

	/**
	 * Listeners attach per id, so removeDoubleValueListener needs the same id to reach the same
	 * list.
	 */
	public void addDoubleValueListener(MappedRangeParameter object, int id, EventListener listener)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.addDoubleValueListener(object, id, listener);
			return;

		case 5746: // '\u1672'
			object.addMinValueListener(listener);
			return;

		case 5747: // '\u1673'
			object.addMaxValueListener(listener);
			return;

		case 5767: // '\u1687'
			object.addCurrentValueListener(listener);
			return;
		}
	}

	public void removeDoubleValueListener(MappedRangeParameter object, int id, EventListener listener)
	{
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(object != null))
			throw new AssertionError();
		if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		switch (id)
		{
		default:
			super.removeDoubleValueListener(object, id, listener);
			return;

		case 5746: // '\u1672'
			object.removeMinValueListener(listener);
			return;

		case 5747: // '\u1673'
			object.removeMaxValueListener(listener);
			return;

		case 5767: // '\u1687'
			object.removeCurrentValueListener(listener);
			return;
		}
	}

	/**
	 * The NumericValueObject overloads cast to MappedRangeParameter and forward, so an object of
	 * another type throws ClassCastException.
	 */
	@Override
	public void removeDoubleValueListener(NumericValueObject object, int id, EventListener listener)
	{
		removeDoubleValueListener((MappedRangeParameter)object, id, listener);
	}

	@Override
	public void addDoubleValueListener(NumericValueObject object, int id, EventListener listener)
	{
		addDoubleValueListener((MappedRangeParameter)object, id, listener);
	}

	@Override
	public void updateDoubleValue(NumericValueObject object, int id, double newValue)
	{
		updateDoubleValue((MappedRangeParameter)object, id, newValue);
	}

	@Override
	public void writeDoubleValue(NumericValueObject object, int id, double newValue)
	{
		writeDoubleValue((MappedRangeParameter)object, id, newValue);
	}

	@Override
	public double readDoubleValue(NumericValueObject object, int id)
	{
		return readDoubleValue((MappedRangeParameter)object, id);
	}

	@Override
	protected void storeDoubleField(NumericValueObject object, int id, double newValue)
	{
		storeDoubleField((MappedRangeParameter)object, id, newValue);
	}

	/**
	 * Context2 names map onto the typed methods: the listener methods to their double-value forms,
	 * changeDoubleValue to updateDoubleValue, setDoubleValue to writeDoubleValue, applyDoubleField
	 * to storeDoubleField, and getDoublePropertyValue to readDoubleValue.
	 */
	@Override
	public void removeDoubleListener(Context2 object, int id, EventListener listener)
	{
		removeDoubleValueListener((MappedRangeParameter)object, id, listener);
	}

	@Override
	public void addDoubleListener(Context2 object, int id, EventListener listener)
	{
		addDoubleValueListener((MappedRangeParameter)object, id, listener);
	}

	@Override
	public void changeDoubleValue(Context2 object, int id, double newValue)
	{
		updateDoubleValue((MappedRangeParameter)object, id, newValue);
	}

	@Override
	public void setDoubleValue(Context2 object, int id, double newValue)
	{
		writeDoubleValue((MappedRangeParameter)object, id, newValue);
	}

	@Override
	protected void applyDoubleField(Context2 object, int id, double newValue)
	{
		storeDoubleField((MappedRangeParameter)object, id, newValue);
	}

	@Override
	public double getDoublePropertyValue(Context2 object, int id)
	{
		return readDoubleValue((MappedRangeParameter)object, id);
	}

	@Override
	protected Group createInstance()
	{
		return createMappings();
	}
}
