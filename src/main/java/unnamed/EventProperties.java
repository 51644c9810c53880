/*
 * Declares the property descriptors for event contexts and routes reads, writes and action calls
 * by integer key to an EventContext. Each descriptor is built lazily by its getter, kept in a
 * static field and owned by the shared INSTANCE. collectProperties adds them after the base
 * class's own descriptors. The typed dispatch methods switch on the descriptor's tag: the time tag
 * and the action tags are handled here, and any other key falls through to the base class. The
 * Context2 overrides at the end cast to EventContext and forward into those typed methods.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.List;

public class EventProperties extends BaseProperties {
    /**
     * The single shared instance, created when the class initialises; every descriptor getter
     * names it as owner, even when the getter runs on a subclass instance.
     */
    public final static EventProperties INSTANCE = new EventProperties();

    /**
     * Fixes the name and tag of the shared instance; private, so outside code reaches the class
     * through INSTANCE or a subclass.
     */
    private EventProperties() {
        super("event_properties", 0x32C);
    }

    /**
     * Lets a subclass register under its own name and tag, though descriptors from the inherited
     * getters are still owned by INSTANCE.
     */
    protected EventProperties(String s, int tag) {
        super(s, tag);
    }

    @Override
    public void registerProperties() {
        // Fills the inherited ALL_KEYS list, so registration goes through the same path a subclass
        // override of collectProperties would extend.
        collectProperties(ALL_KEYS);
    }

    @Override
    protected void collectProperties(List keys) {
        // The base class's descriptors are added first, so the list holds them in front of these,
        // which follow in the order written; each getter here builds its descriptor on first call.
        super.collectProperties(keys);

        addProperty(getTimeProperty(), keys);
        addProperty(getBeginAdjustEventStart(), keys);
        addProperty(getFinishAdjustEventStart(), keys);
        addProperty(getCancelAdjustEventStart(), keys);
        addProperty(getContinueAdjustEventStart(), keys);
        addProperty(getBeginAdjustEventEnd(), keys);
        addProperty(getFinishAdjustEventEnd(), keys);
        addProperty(getCancelAdjustEventEnd(), keys);
        addProperty(getContinueAdjustEventEnd(), keys);
        addProperty(getBeginSlideEvents(), keys);
        addProperty(getFinishSlideEvents(), keys);
        addProperty(getCancelSlideEvents(), keys);
        addProperty(getContinueSlideEvents(), keys);
        addProperty(getBeginMove(), keys);
        addProperty(getEndMove(), keys);
        addProperty(getMoveByTimeDelta(), keys);
        addProperty(getAdjustValueStepUp(), keys);
        addProperty(getAdjustValueStepDown(), keys);
        addProperty(getQuantize(), keys);
        addProperty(getMakeLegato(), keys);
        addProperty(getMakeFixedLength(), keys);
        // Sets the attribute on this properties object itself, apart from the same attribute that
        // each action descriptor sets on itself.
        setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getTargetClass() {
        // The dispatch methods below cast every context to this class, so only EventContext
        // instances may be passed to them.
        return EventContext.class;
    }

    @Override
    public String getPropertyName() {
        return "properties";
    }



    /**
     * Static initialisers run in textual order, so this null initialiser runs after INSTANCE is
     * constructed and clears anything stored here during that construction; the same holds for
     * every descriptor field below.
     */
    private static TimeProperty timeProperty = null;

    /* Time (double) */
    public TimeProperty getTimeProperty() {
        if (timeProperty == null) {
            // Tag 0xF86 must stay equal to the case label in the double and object dispatch
            // methods, or time reads and writes fall through to the base class; the value starts
            // at 0.0.
            timeProperty = new TimeProperty("time", 0xF86, INSTANCE, 0.0, 394, null, null);
        }

        // Evaluated only when assertions are enabled; after the branch above the field cannot be
        // null, so the check never fails.
        assert AssertSupport.check(timeProperty != null);
        return timeProperty;
    }

    private static AuthorizedUsersProperty itemsProperty = null;

    /* Items */
    @Override
    public AuthorizedUsersProperty getItemsProperty() {
        if (itemsProperty == null) {
            // Replaces the base class's items descriptor; no switch in this class handles tag
            // 0x1027, so values for it are dispatched by the base class.
            itemsProperty = new AuthorizedUsersProperty("items", 0x1027, INSTANCE, ItemKind.ITEM, StorageMode.WEAK, "item", 0, null, 392);
        }

        assert AssertSupport.check(itemsProperty != null);
        return itemsProperty;
    }


    private static ActionSetting beginAdjustEventStartProperty = null;

    public ActionSetting getBeginAdjustEventStart() {
        if (beginAdjustEventStartProperty == null) {
            // The event list is parameter 0, and invokeAction reads args.get(0) as a List for this
            // tag.
            ActionParameter[] parameters = {
                    new ActionParameter("events", new EventListType(null))
            };
            // Tag 0x1093 must match the case in invokeAction; if the two differ, the call reaches
            // the base class dispatcher instead.
            beginAdjustEventStartProperty = new ActionSetting("begin_adjust_event_start", 0x1093, INSTANCE, TransferStarter.getDefault(), parameters, false);
            // Marks the action descriptor itself, separately from the class-wide attribute set in
            // collectProperties.
            beginAdjustEventStartProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(beginAdjustEventStartProperty != null);
        return beginAdjustEventStartProperty;
    }

    private static ActionSetting finishAdjustEventStartProperty = null;

    public ActionSetting getFinishAdjustEventStart() {
        if (finishAdjustEventStartProperty == null) {
            // No parameters, so invokeAction never reads args for this tag and an empty argument
            // list is accepted.
            ActionParameter[] parameters = {
            };
            finishAdjustEventStartProperty = new ActionSetting("finish_adjust_event_start", 0x1094, INSTANCE, TransferStarter.getDefault(), parameters, false);
            finishAdjustEventStartProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(finishAdjustEventStartProperty != null);
        return finishAdjustEventStartProperty;
    }

    private static ActionSetting cancelAdjustEventStartProperty = null;

    public ActionSetting getCancelAdjustEventStart() {
        if (cancelAdjustEventStartProperty == null) {
            ActionParameter[] parameters = {
            };
            cancelAdjustEventStartProperty = new ActionSetting("cancel_adjust_event_start", 0x1095, INSTANCE, TransferStarter.getDefault(), parameters, false);
            cancelAdjustEventStartProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(cancelAdjustEventStartProperty != null);
        return cancelAdjustEventStartProperty;
    }

    private static ActionSetting continueAdjustEventStartProperty = null;

    public ActionSetting getContinueAdjustEventStart() {
        if (continueAdjustEventStartProperty == null) {
            // time_delta is parameter 0; invokeAction casts it to Double and unboxes it, so a null
            // element throws NullPointerException.
            ActionParameter[] parameters = {
                    new ActionParameter("time_delta", DoubleType2.getInstance())
            };
            // The start-adjust group uses the consecutive tags 0x1093 to 0x1096 (begin, finish,
            // cancel, continue); this class enforces no order among them, since each tag only
            // forwards to the context.
            continueAdjustEventStartProperty = new ActionSetting("continue_adjust_event_start", 0x1096, INSTANCE, TransferStarter.getDefault(), parameters, false);
            continueAdjustEventStartProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(continueAdjustEventStartProperty != null);
        return continueAdjustEventStartProperty;
    }

    private static ActionSetting beginAdjustEventEndProperty = null;

    /**
     * The end-adjust group repeats the start group's shape with tags 0x1097 to 0x109A.
     */
    public ActionSetting getBeginAdjustEventEnd() {
        if (beginAdjustEventEndProperty == null) {
            ActionParameter[] parameters = {
                    new ActionParameter("events", new EventListType(null))
            };
            beginAdjustEventEndProperty = new ActionSetting("begin_adjust_event_end", 0x1097, INSTANCE, TransferStarter.getDefault(), parameters, false);
            beginAdjustEventEndProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(beginAdjustEventEndProperty != null);
        return beginAdjustEventEndProperty;
    }

    private static ActionSetting finishAdjustEventEndProperty = null;

    public ActionSetting getFinishAdjustEventEnd() {
        if (finishAdjustEventEndProperty == null) {
            ActionParameter[] parameters = {
            };
            finishAdjustEventEndProperty = new ActionSetting("finish_adjust_event_end", 0x1098, INSTANCE, TransferStarter.getDefault(), parameters, false);
            finishAdjustEventEndProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(finishAdjustEventEndProperty != null);
        return finishAdjustEventEndProperty;
    }

    private static ActionSetting cancelAdjustEventEndProperty = null;

    public ActionSetting getCancelAdjustEventEnd() {
        if (cancelAdjustEventEndProperty == null) {
            ActionParameter[] parameters = {
            };
            cancelAdjustEventEndProperty = new ActionSetting("cancel_adjust_event_end", 0x1099, INSTANCE, TransferStarter.getDefault(), parameters, false);
            cancelAdjustEventEndProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(cancelAdjustEventEndProperty != null);
        return cancelAdjustEventEndProperty;
    }

    private static ActionSetting continueAdjustEventEndProperty = null;

    public ActionSetting getContinueAdjustEventEnd() {
        if (continueAdjustEventEndProperty == null) {
            ActionParameter[] parameters = {
                    new ActionParameter("time_delta", DoubleType2.getInstance())
            };
            continueAdjustEventEndProperty = new ActionSetting("continue_adjust_event_end", 0x109A, INSTANCE, TransferStarter.getDefault(), parameters, false);
            continueAdjustEventEndProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(continueAdjustEventEndProperty != null);
        return continueAdjustEventEndProperty;
    }

    private static ActionSetting beginSlideEventsProperty = null;

    /**
     * The slide group repeats the same shape with tags 0x109B to 0x109E.
     */
    public ActionSetting getBeginSlideEvents() {
        if (beginSlideEventsProperty == null) {
            ActionParameter[] parameters = {
                    new ActionParameter("events", new EventListType(null))
            };
            beginSlideEventsProperty = new ActionSetting("begin_slide_events", 0x109B, INSTANCE, TransferStarter.getDefault(), parameters, false);
            beginSlideEventsProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(beginSlideEventsProperty != null);
        return beginSlideEventsProperty;
    }

    private static ActionSetting finishSlideEventsProperty = null;

    public ActionSetting getFinishSlideEvents() {
        if (finishSlideEventsProperty == null) {
            ActionParameter[] parameters = {
            };
            finishSlideEventsProperty = new ActionSetting("finish_slide_events", 0x109C, INSTANCE, TransferStarter.getDefault(), parameters, false);
            finishSlideEventsProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(finishSlideEventsProperty != null);
        return finishSlideEventsProperty;
    }

    private static ActionSetting cancelSlideEventsProperty = null;

    public ActionSetting getCancelSlideEvents() {
        if (cancelSlideEventsProperty == null) {
            ActionParameter[] parameters = {
            };
            cancelSlideEventsProperty = new ActionSetting("cancel_slide_events", 0x109D, INSTANCE, TransferStarter.getDefault(), parameters, false);
            cancelSlideEventsProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(cancelSlideEventsProperty != null);
        return cancelSlideEventsProperty;
    }

    private static ActionSetting continueSlideEventsProperty = null;

    public ActionSetting getContinueSlideEvents() {
        if (continueSlideEventsProperty == null) {
            ActionParameter[] parameters = {
                    new ActionParameter("time_delta", DoubleType2.getInstance())
            };
            continueSlideEventsProperty = new ActionSetting("continue_slide_events", 0x109E, INSTANCE, TransferStarter.getDefault(), parameters, false);
            continueSlideEventsProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(continueSlideEventsProperty != null);
        return continueSlideEventsProperty;
    }

    private static ActionSetting beginMoveProperty = null;

    public ActionSetting getBeginMove() {
        if (beginMoveProperty == null) {
            ActionParameter[] parameters = {
            };
            // begin_move (0xF88) and end_move (0xF89) take no parameters; any pairing between them
            // is left to EventContext.
            beginMoveProperty = new ActionSetting("begin_move", 0xF88, INSTANCE, TransferStarter.getDefault(), parameters, false);
            beginMoveProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(beginMoveProperty != null);
        return beginMoveProperty;
    }

    private static ActionSetting endMoveProperty = null;

    public ActionSetting getEndMove() {
        if (endMoveProperty == null) {
            ActionParameter[] parameters = {
            };
            endMoveProperty = new ActionSetting("end_move", 0xF89, INSTANCE, TransferStarter.getDefault(), parameters, false);
            endMoveProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(endMoveProperty != null);
        return endMoveProperty;
    }


    private static ActionSetting moveByTimeDeltaProperty = null;

    public ActionSetting getMoveByTimeDelta() {
        if (moveByTimeDeltaProperty == null) {
            ActionParameter[] parameters = {
                    new ActionParameter("time_delta", DoubleType2.getInstance())
            };
            // Tag 0x102C, one Double parameter at index 0, forwarded unboxed to moveByTimeDelta.
            moveByTimeDeltaProperty = new ActionSetting("move_by_time_delta", 0x102C, INSTANCE, TransferStarter.getDefault(), parameters, false);
            moveByTimeDeltaProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(moveByTimeDeltaProperty != null);
        return moveByTimeDeltaProperty;
    }

    private static ActionSetting adjustValueStepUpProperty = null;

    public ActionSetting getAdjustValueStepUp() {
        if (adjustValueStepUpProperty == null) {
            // is_fine_adjustment is parameter 0; invokeAction casts it to Boolean, so a wrong type
            // throws ClassCastException.
            ActionParameter[] parameters = {
                    new ActionParameter("is_fine_adjustment", BooleanType.getInstance())
            };
            adjustValueStepUpProperty = new ActionSetting("adjust_value_step_up", 0xFC0, INSTANCE, TransferStarter.getDefault(), parameters, false);
            adjustValueStepUpProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(adjustValueStepUpProperty != null);
        return adjustValueStepUpProperty;
    }

    private static ActionSetting adjustValueStepDownProperty = null;

    public ActionSetting getAdjustValueStepDown() {
        if (adjustValueStepDownProperty == null) {
            ActionParameter[] parameters = {
                    new ActionParameter("is_fine_adjustment", BooleanType.getInstance())
            };
            // Same shape as step up with tag 0xFC1, so the two differ only in the context method
            // that is called.
            adjustValueStepDownProperty = new ActionSetting("adjust_value_step_down", 0xFC1, INSTANCE, TransferStarter.getDefault(), parameters, false);
            adjustValueStepDownProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(adjustValueStepDownProperty != null);
        return adjustValueStepDownProperty;
    }

    private static ActionSetting quantizeProperty = null;

    public ActionSetting getQuantize() {
        if (quantizeProperty == null) {
            ActionParameter[] parameters = {
            };
            // Tags 0x102D, 0x1243 and 0x1244 (quantize, legato, fixed length) are parameterless
            // and return null from invokeAction.
            quantizeProperty = new ActionSetting("quantize", 0x102D, INSTANCE, TransferStarter.getDefault(), parameters, false);
            quantizeProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(quantizeProperty != null);
        return quantizeProperty;
    }

    private static ActionSetting makeLegatoProperty = null;

    public ActionSetting getMakeLegato() {
        if (makeLegatoProperty == null) {
            ActionParameter[] parameters = {
            };
            makeLegatoProperty = new ActionSetting("make_legato", 0x1243, INSTANCE, TransferStarter.getDefault(), parameters, false);
            makeLegatoProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(makeLegatoProperty != null);
        return makeLegatoProperty;
    }

    private static ActionSetting makeFixedLengthProperty = null;

    public ActionSetting getMakeFixedLength() {
        if (makeFixedLengthProperty == null) {
            ActionParameter[] parameters = {
            };
            makeFixedLengthProperty = new ActionSetting("make_fixed_length", 0x1244, INSTANCE, TransferStarter.getDefault(), parameters, false);
            makeFixedLengthProperty.setAttribute("not_engine", Boolean.TRUE);
        }

        assert AssertSupport.check(makeFixedLengthProperty != null);
        return makeFixedLengthProperty;
    }


    /**
     * Reached through the applyDoubleOnBase override; other keys go to the base class's
     * applyDoubleOnBase by an explicit super call, so they do not re-enter that override.
     */
    protected void applyDoubleValue(EventContext obj, int key, double value) {
        assert AssertSupport.check(obj != null);
        // Key 0 is rejected only when assertions are on; otherwise it falls to the default branch
        // like any unknown key.
        assert AssertSupport.check(key != 0);

        switch (key) {
            case 0xF86:
                obj.applyTime(value);
                break;
            default:
                super.applyDoubleOnBase(obj, key, value);
                break;
        }
    }

    /**
     * Reached from the getDoubleOn override; only the time tag is read here. For example, key
     * 0xF86 returns the context's getTimeValue.
     */
    public double getDoubleValue(EventContext obj, int key) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(key != 0);

        switch (key) {
            case 0xF86:
                return obj.getTimeValue();
            default:
                // The explicit super call runs the base class's getDoubleOn, not the override
                // below, which avoids an endless loop back into this method.
                return super.getDoubleOn((Context2) obj, key);
        }
    }

    /**
     * Uses the same applyTime as applyDoubleValue for the time key; the two differ only in which
     * base method receives the other keys.
     */
    public void applyDoubleValueFrom(EventContext obj, int key, double value) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(key != 0);

        switch (key) {
            case 0xF86:
                obj.applyTime(value);
                break;
            default:
                super.applyDoubleOn(obj, key, value);
                break;
        }
    }

    /**
     * The set path calls setTime, whereas the apply paths call applyTime; callers choose the path,
     * and the two are not interchangeable on the context.
     */
    public void setDoubleValue(EventContext obj, int key, double value) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(key != 0);

        switch (key) {
            case 0xF86:
                obj.setTime(value);
                break;
            default:
                super.setDoubleOn(obj, key, value);
                break;
        }
    }

    /**
     * Object values follow the same routing: the time tag goes to the context's applyObject and
     * every other key to the base class.
     */
    public void applyObjectValueFrom(EventContext obj, int key, EventListener value) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(key != 0);

        switch (key) {
            case 0xF86:
                obj.applyObject(value);
                break;
            default:
                super.applyObjectOn(obj, key, value);
                break;
        }
    }

    /**
     * Set counterpart of applyObjectValueFrom: the time tag calls setObject on the context.
     */
    public void setObjectValue(EventContext obj, int key, EventListener value) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(key != 0);

        switch (key) {
            case 0xF86:
                obj.setObject(value);
                break;
            default:
                super.setObjectOn(obj, key, value);
                break;
        }
    }

    /**
     * Maps an action tag to the matching EventContext method, unpacking parameter 0 when the
     * descriptor declares one, and returns null for every tag handled here. For example, key
     * 0x1096 with args holding 2.5 calls continueAdjustEventStart(2.5). Parameterless tags never
     * touch args.
     */
    public Object invokeAction(EventContext obj, int key, List args) {
        assert AssertSupport.check(obj != null);
        assert AssertSupport.check(key != 0);

        switch (key) {
            case 0x1093:
                // An unchecked raw cast: the list's elements are not checked here, and an empty
                // args list throws IndexOutOfBoundsException.
                obj.beginAdjustEventStart((List) args.get(0));
                return null;
            case 0x1094:
                obj.finishAdjustEventStart();
                return null;
            case 0x1095:
                obj.cancelAdjustEventStart();
                return null;
            case 0x1096:
                obj.continueAdjustEventStart(((Double) args.get(0)).doubleValue());
                return null;
            case 0x1097:
                obj.beginAdjustEventEnd((List) args.get(0));
                return null;
            case 0x1098:
                obj.finishAdjustEventEnd();
                return null;
            case 0x1099:
                obj.cancelAdjustEventEnd();
                return null;
            case 0x109A:
                obj.continueAdjustEventEnd(((Double) args.get(0)).doubleValue());
                return null;
            case 0x109B:
                obj.beginSlideEvents((List) args.get(0));
                return null;
            case 0x109C:
                obj.finishSlideEvents();
                return null;
            case 0x109D:
                obj.cancelSlideEvents();
                return null;
            case 0x109E:
                obj.continueSlideEvents(((Double) args.get(0)).doubleValue());
                return null;
            case 0xF88:
                obj.beginMove();
                return null;
            case 0xF89:
                obj.endMove();

                return null;
            case 0x102C:
                obj.moveByTimeDelta(((Double) args.get(0)).doubleValue());
                return null;
            case 0xFC0:
                obj.adjustValueStepUp(((Boolean) args.get(0)).booleanValue());
                return null;
            case 0xFC1:
                obj.adjustValueStepDown(((Boolean) args.get(0)).booleanValue());
                return null;
            case 0x102D:
                obj.quantize();
                return null;
            case 0x1243:
                obj.makeLegato();
                return null;
            case 0x1244:
                obj.makeFixedLength();
                return null;
            default:
                // Unknown tags go to the base class's invokeOn, not the override below, so
                // dispatch does not loop.
                return super.invokeOn(obj, key, args);
        }
    }

    @Override
    public Object invokeOn(Context2 obj, int index, List args) {
        // Each override here casts the Context2 to EventContext, which throws ClassCastException
        // for any other context, then hands off to the typed method above.
        return invokeAction((EventContext) obj, index, args);
    }

    @Override
    public void setObjectOn(Context2 obj, int index, EventListener value) {
        setObjectValue((EventContext) obj, index, value);
    }

    @Override
    public void applyObjectOn(Context2 obj, int index, EventListener value) {
        applyObjectValueFrom((EventContext) obj, index, value);
    }

    @Override
    public void setDoubleOn(Context2 obj, int index, double value) {
        setDoubleValue((EventContext) obj, index, value);
    }

    @Override
    public void applyDoubleOn(Context2 obj, int index, double value) {
        applyDoubleValueFrom((EventContext) obj, index, value);
    }

    @Override
    protected void applyDoubleOnBase(Context2 obj, int index, double value) {
        // Entry point for applyDoubleValue, whose default branch reaches the base class version of
        // this method.
        applyDoubleValue((EventContext) obj, index, value);
    }

    @Override
    public double getDoubleOn(Context2 obj, int index) {
        return getDoubleValue((EventContext) obj, index);
    }
}
