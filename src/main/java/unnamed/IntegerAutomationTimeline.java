/*
 * Singleton event timeline whose events are ModulatedValue objects and which is not continuous.
 * The only instance is INSTANCE, created in the static initializer through the private
 * constructor. Its value-type descriptor is built on the first call to getValueType and then
 * reused.
 */
package unnamed;

import com.drarovan.ramona.core.Gig;

import java.util.List;

public class IntegerAutomationTimeline extends EventTimelineBase
{
    private IntegerAutomationTimeline()
    {
        super("integer_automation_event_timeline", 1166);
    }

    @Override
    public void configure() {
        // Loads the defaultItems list inherited from the base class.
        addItems(defaultItems);
    }

    @Override
    protected void addItems(List list) {
        super.addItems(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getEventClass() {
        return ModulatedValue.class;
    }

    protected ModulatedValue createEvent() {
        return new ModulatedValue();
    }

    @Override
    public boolean isContinuous() {
        return false;
    }

    @Override
    public String getKindName() {
        return "timeline";
    }

    @Override
    public ActionSetting getValueType() {
        // Built lazily, so INSTANCE, which is passed in here, is already assigned. The descriptor
        // has no parameters and is marked with the not_engine property.
        if (valueTypeCache == null) {
            valueTypeCache = new ActionSetting("get_value_type", 193, INSTANCE, ValueTypes.instance.getTypeInfo(), new ActionParameter[0], false);
            valueTypeCache.setProperty("not_engine", Boolean.TRUE);
        }

        assert FloatCore.isCodeGenEnabled(valueTypeCache != null);

        return valueTypeCache;
    }

    @Override
    protected Gig createGig() {
        // Each gig this timeline creates is a new ModulatedValue.
        return createEvent();
    }

    public static final IntegerAutomationTimeline INSTANCE;
    private static ActionSetting valueTypeCache;

    static {
        // INSTANCE is set first; the cache starts empty and is filled by getValueType.
        INSTANCE = new IntegerAutomationTimeline();
        valueTypeCache = null;
    }
}
