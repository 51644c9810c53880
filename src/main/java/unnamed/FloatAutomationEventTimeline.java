/*
 * A singleton descriptor for the timeline type registered as float_automation_event_timeline with
 * id 110. It adds no fields to those of TimelineTypeBase and is concrete. newObject creates a
 * fresh FloatAutomationEventTimelineObject on every call.
 */
package unnamed;

import com.drarovan.ramona.core.CoreObject;
import java.util.List;

public class FloatAutomationEventTimeline extends TimelineTypeBase {
	public static final FloatAutomationEventTimeline INSTANCE = new FloatAutomationEventTimeline();
	private FloatAutomationEventTimeline() {
		super("float_automation_event_timeline", 110);
	}
	/**
	 * Lets subclasses register under their own name and id while reusing this type's behavior.
	 */
	protected FloatAutomationEventTimeline(String name, int externalId) {
		super(name, externalId);
	}
	@Override
	public void registerFields() {
		// Passes the base FIELDS list, so the registered fields are exactly the base type's.
		collectFields(TimelineTypeBase.FIELDS);
	}
	@Override
	protected void collectFields(List list) {
		super.collectFields(list);
	}
	@Override
	public void initialize() {
		super.initialize();
	}
	@Override
	public Class getObjectClass() {
		return FloatAutomationEventTimelineObject.class;
	}
	protected FloatAutomationEventTimelineObject createTimeline() {
		return new FloatAutomationEventTimelineObject();
	}
	@Override
	public boolean isAbstract() {
		return false;
	}
	@Override
	public String getCategory() {
		return "timeline";
	}
	/**
	 * Built on the first call to getValueTypeMethod and reused afterwards. It takes no arguments
	 * and is flagged not_engine.
	 */
	private static MethodDefinition valueTypeParameter = null;
	@Override
	public MethodDefinition getValueTypeMethod() {
		if (valueTypeParameter == null) {
			valueTypeParameter = new MethodDefinition("get_value_type", 193, INSTANCE, ValueTypes.INSTANCE.getType(), new ArgumentDefinition[0], false);
			valueTypeParameter.setAttribute("not_engine", Boolean.TRUE);
		}
		assert FloatCore.isCodeGenEnabled(valueTypeParameter != null);
		return valueTypeParameter;
	}
	@Override
	protected CoreObject newObject() {
		return createTimeline();
	}
}
