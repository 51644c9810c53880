/*
 * Singleton type descriptor for inspector properties, registered as inspector_property with id 855
 * and derived from the registry's property base type. It declares two boolean attributes, is_mixed
 * (id 4195) and is_relevant (id 4214), plus three actions that begin, end or cancel adjusting (ids
 * 4196, 4197 and 4201), each built lazily in a static field. The generic accessors cast the model
 * object to InspectorProperty and dispatch on the property id to typed methods. Ids this type does
 * not own fall through to the supertype. The type and its three actions are flagged not_engine.
 */
package unnamed;

import java.util.List;

public class InspectorPropertyType extends Device2 {

    /**
     * Each attribute getter names this instance as the attribute's owner, even when the getter is
     * called on a subclass instance.
     */
    public static final InspectorPropertyType INSTANCE = new InspectorPropertyType();
    private static BoolSetting isMixedProp = null;
    private static BoolSetting isRelevantProp = null;
    private static ActionSetting beginAdjustingProp = null;
    private static ActionSetting endAdjustingProp = null;
    private static ActionSetting cancelAdjustingProp = null;

    private InspectorPropertyType() {
        super("inspector_property", 855);
    }

    /**
     * Lets subclasses register under their own name and id, while still sharing the static
     * attributes owned by INSTANCE.
     */
    protected InspectorPropertyType(final String name, final int id) {
        super(name, id);
    }

    @Override
    public void initSuperType() {
        setSuperType(getTypeRegistry().getBaseTypes().getPropertyBase());
    }

    @Override
    protected void collectAttributes(final List attributes) {
        super.collectAttributes(attributes);
        addAttribute(getIsMixed(), attributes);
        addAttribute(getIsRelevant(), attributes);
        addAttribute(getBeginAdjusting(), attributes);
        addAttribute(getEndAdjusting(), attributes);
        addAttribute(getCancelAdjusting(), attributes);
        // Sets the flag on the type itself each time its attributes are collected.
        setFlag("not_engine", Boolean.TRUE);
    }

    @Override
    public void finishDefinition() {
        super.finishDefinition();
    }

    @Override
    public Class getObjectClass() {
        return InspectorProperty.class;
    }

    @Override
    public String getCategory() {
        return "property";
    }

    public BoolSetting getIsMixed() {
        if (isMixedProp == null) {
            // Built on the first call and cached in a static field shared with subclasses. The id
            // given here has to match the cases in the switch methods below.
            isMixedProp = new BoolSetting("is_mixed", 4195, INSTANCE, null, 394);
        }
        assert AssertSupport.check(isMixedProp != null);
        return isMixedProp;
    }

    public BoolSetting getIsRelevant() {
        if (isRelevantProp == null) {
            // Differs from is_mixed only in its name and id, and in passing Boolean.TRUE where
            // is_mixed passes null.
            isRelevantProp = new BoolSetting("is_relevant", 4214, INSTANCE, Boolean.TRUE, 394);
        }
        assert AssertSupport.check(isRelevantProp != null);
        return isRelevantProp;
    }

    public ActionSetting getBeginAdjusting() {
        if (beginAdjustingProp == null) {
            // Each adjusting action takes an empty parameter array and is flagged not_engine right
            // after creation, before the field is returned.
            beginAdjustingProp = new ActionSetting("begin_adjusting", 4196, INSTANCE, TransferStarter.getDefault(),
                    new ActionParameter[]{}, false);
            beginAdjustingProp.setFlag("not_engine", Boolean.TRUE);
        }
        assert AssertSupport.check(beginAdjustingProp != null);
        return beginAdjustingProp;
    }

    public ActionSetting getEndAdjusting() {
        if (endAdjustingProp == null) {
            endAdjustingProp = new ActionSetting("end_adjusting", 4197, INSTANCE, TransferStarter.getDefault(),
                    new ActionParameter[]{}, false);
            endAdjustingProp.setFlag("not_engine", Boolean.TRUE);
        }
        assert AssertSupport.check(endAdjustingProp != null);
        return endAdjustingProp;
    }

    public ActionSetting getCancelAdjusting() {
        if (cancelAdjustingProp == null) {
            // Uses id 4201, the case that invokeAction() maps to cancelAdjusting().
            cancelAdjustingProp = new ActionSetting("cancel_adjusting", 4201, INSTANCE, TransferStarter.getDefault(),
                    new ActionParameter[]{}, false);
            cancelAdjustingProp.setFlag("not_engine", Boolean.TRUE);
        }
        assert AssertSupport.check(cancelAdjustingProp != null);
        return cancelAdjustingProp;
    }

    /**
     * Writes the mixedValue or relevantValue field directly instead of calling setMixed() or
     * setRelevant() as writeBooleanValue() does. Other ids go to the supertype's applyBoolean()
     * rather than this class's override, so the call cannot loop back here.
     */
    protected void applyBooleanValue(final InspectorProperty obj, final int propertyId,
                                     final boolean value) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(propertyId != 0);
        switch (propertyId) {
            case 4195:
                obj.mixedValue = value;
                break;
            case 4214:
                obj.relevantValue = value;
                break;
            default:
                super.applyBoolean(obj, propertyId, value);
                break;
        }
    }

    /**
     * Reads through isMixed() and isRelevant(). An id such as 4196 is not a boolean here and is
     * handed to the supertype.
     */
    public boolean readBooleanValue(final InspectorProperty obj, final int propertyId) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(propertyId != 0);
        switch (propertyId) {
            case 4195:
                return obj.isMixed();
            case 4214:
                return obj.isRelevant();
            default:
                return super.readBoolean(obj, propertyId);
        }
    }

    public void writeBooleanValue(final InspectorProperty obj,
                                  final int propertyId, final boolean value) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(propertyId != 0);
        switch (propertyId) {
            case 4195:
                obj.setMixed(value);
                break;
            case 4214:
                obj.setRelevant(value);
                break;
            default:
                super.writeBoolean(obj, propertyId, value);
                break;
        }
    }

    /**
     * Routes the two booleans to updateMixed() and updateRelevant(), a third path beside the
     * direct field write and the setters.
     */
    public void storeBooleanValue(final InspectorProperty obj,
                                  final int propertyId, final boolean value) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(propertyId != 0);
        switch (propertyId) {
            case 4195:
                obj.updateMixed(value);
                break;
            case 4214:
                obj.updateRelevant(value);
                break;
            default:
                super.storeBoolean(obj, propertyId, value);
                break;
        }
    }

    /**
     * For ids 4195 and 4214 this removes the given listener from the mixed or relevant attribute;
     * storeEventValue() adds one.
     */
    public void writeEventValue(final InspectorProperty obj, final int propertyId,
                                final EventListener event) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(propertyId != 0);
        switch (propertyId) {
            case 4195:
                obj.removeMixedListener(event);
                break;
            case 4214:
                obj.removeRelevantListener(event);
                break;
            default:
                super.writeEvent(obj, propertyId, event);
                break;
        }
    }

    public void storeEventValue(final InspectorProperty obj, final int propertyId,
                                final EventListener listener) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(propertyId != 0);
        switch (propertyId) {
            case 4195:
                obj.addMixedListener(listener);
                break;
            case 4214:
                obj.addRelevantListener(listener);
                break;
            default:
                super.storeEvent(obj, propertyId, listener);
                break;
        }
    }

    /**
     * Each of the three actions ignores args and returns null; for example, id 4197 calls
     * endAdjusting(). Unknown ids go to the supertype's invoke(), which the super call reaches
     * without passing through this class's override.
     */
    public Object invokeAction(final InspectorProperty obj, final int propertyId,
                               final List args) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(propertyId != 0);
        switch (propertyId) {
            case 4196:
                obj.beginAdjusting();
                return null;
            case 4197:
                obj.endAdjusting();
                return null;
            case 4201:
                obj.cancelAdjusting();
                return null;
            default:
                return super.invoke(obj, propertyId, args);
        }
    }

    // Generic entry points forward to the typed variants above
    @Override
    public Object invoke(final com.drarovan.ramona.core.ModelObject obj, final int propertyId, final List args) {
        // The cast throws ClassCastException for any model object that is not an
        // InspectorProperty.
        return invokeAction((InspectorProperty) obj, propertyId, args);
    }

    @Override
    public void storeEvent(final com.drarovan.ramona.core.ModelObject obj, final int propertyId,
                           final EventListener listener) {
        storeEventValue((InspectorProperty) obj, propertyId, listener);
    }

    @Override
    public void writeEvent(final com.drarovan.ramona.core.ModelObject obj, final int propertyId,
                           final EventListener event) {
        writeEventValue((InspectorProperty) obj, propertyId, event);
    }

    @Override
    public void storeBoolean(final com.drarovan.ramona.core.ModelObject obj, final int propertyId,
                             final boolean value) {
        storeBooleanValue((InspectorProperty) obj, propertyId, value);
    }

    @Override
    public void writeBoolean(final com.drarovan.ramona.core.ModelObject obj, final int propertyId,
                             final boolean value) {
        writeBooleanValue((InspectorProperty) obj, propertyId, value);
    }

    @Override
    protected void applyBoolean(final com.drarovan.ramona.core.ModelObject obj, final int propertyId,
                                final boolean value) {
        // Reached through the protected supertype hook; the typed variant then writes the field
        // directly.
        applyBooleanValue((InspectorProperty) obj, propertyId, value);
    }

    @Override
    public boolean readBoolean(final com.drarovan.ramona.core.ModelObject obj, final int propertyId) {
        return readBooleanValue((InspectorProperty) obj, propertyId);
    }

}
