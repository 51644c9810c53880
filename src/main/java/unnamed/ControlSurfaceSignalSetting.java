/*
 * Singleton descriptor for control-surface signal objects. It declares the string parameter
 * "action", the event property "ping" and the action "request_ping", builds each on first access,
 * and dispatches reads, writes, object creation and messages by numeric id onto a
 * ControlSurfaceSignal. The generic entry points inherited from ControlSurfaceSetting cast their
 * state or context to ControlSurfaceSignal and forward to typed handlers. Each handler's switch
 * covers the ids known here and passes any other id back to the superclass. The ids tie the pieces
 * together: 5265 is action, 5100 is ping, 5130 is request_ping and 5102 is the label.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class ControlSurfaceSignalSetting extends ControlSurfaceSetting {
    /**
     * Built first during class initialization, before the fields below and the static block run.
     */
    public static final ControlSurfaceSignalSetting instance = new ControlSurfaceSignalSetting();

    /**
     * These explicit null initializers run after instance is constructed, so anything the
     * constructor stored in them would be cleared.
     */
    private static StringParameter actionParam = null;
    private static EventProperty pingMessage = null;
    private static ActionSetting requestPingMessage = null;
    /**
     * Holds its default false until the static block runs, so guarded checks would run during
     * construction of instance.
     */
    static final boolean assertionsDisabled;
    private ControlSurfaceSignalSetting() {
        // The name and id 1344 go to the superclass.
        super("control_surface_signal_setting", 1344);
    }

    @Override
    public void initDefaults() {
        // Defaults come from the ControlSurfaceSetting INSTANCE, not from this descriptor.
        applyDefaults(ControlSurfaceSetting.INSTANCE);
    }

    @Override
    protected void addTags(List tags) {
        super.addTags(tags);
        addTag(getActionParam(), tags);
        addTag(getPingMessage(), tags);
        addTag(getRequestPingMessage(), tags);
        putAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getDataClass() {
        return ControlSurfaceSignal.class;
    }

    /**
     * createState and createDescriptor both go through here, so each call yields a new
     * ControlSurfaceSignal, matching getDataClass.
     */
    protected ControlSurfaceSignal createData() {
        return new ControlSurfaceSignal();
    }

    @Override
    public String getCategory() {
        return "control_surface";
    }

    public StringParameter getActionParam() {
        if (actionParam == null) {
            // Built on the first call and cached in the static field; later calls return the same
            // object. Id 5265 is the one the string handlers switch on for action.
            actionParam = new StringParameter("action", 5265, instance, "", null, 0, Integer.MAX_VALUE, 264);
        }
        // Runs only with assertions enabled; it throws AssertionError when
        // FloatCore.isCodeGenEnabled returns false for the non-null condition.
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(actionParam != null)) throw new AssertionError();
        }
        return actionParam;
    }

    public EventProperty getPingMessage() {
        if (pingMessage == null) {
            // Id 5100 is the id that createPingObject, setObjectProperty and both listener
            // handlers switch on.
            pingMessage = new EventProperty("ping", 5100, instance, TransferStarter.create(), new ActionParameter[0], false);
            pingMessage.putAttribute("not_engine", Boolean.TRUE);
        }
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(pingMessage != null)) throw new AssertionError();
        }
        return pingMessage;
    }

    public ActionSetting getRequestPingMessage() {
        if (requestPingMessage == null) {
            // Id 5130 is the message id that invokeMessage dispatches to sendPingRequest.
            requestPingMessage = new ActionSetting("request_ping", 5130, instance, TransferStarter.create(), new ActionParameter[0], false);
            requestPingMessage.putAttribute("not_engine", Boolean.TRUE);
        }
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(requestPingMessage != null)) throw new AssertionError();
        }
        return requestPingMessage;
    }

    /**
     * Writes the label (5102) or action (5265) field directly. Any other id goes to the
     * superclass's writeStringValue rather than this class's override, so the call does not loop
     * back here.
     */
    protected void setStringProperty(ControlSurfaceSignal signal, int propertyId, String value) {
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(signal != null)) throw new AssertionError();
        }
        if (!assertionsDisabled) {
            // With assertions on, an id of 0 fails here before any dispatch.
            if (!FloatCore.isCodeGenEnabled(propertyId != 0)) throw new AssertionError();
        }
        switch (propertyId) {
            case 5102:
                signal.label = value;
                return;
            case 5265:
                signal.action = value;
                return;
            default:
                super.writeStringValue(signal, propertyId, value);
                return;
        }
    }

    /**
     * Reads go through the signal's getters while writes set the fields; for example, id 5265
     * returns signal.getAction(). Unknown ids fall to the superclass's readStringValue.
     */
    public String getStringProperty(ControlSurfaceSignal signal, int propertyId) {
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(signal != null)) throw new AssertionError();
        }
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(propertyId != 0)) throw new AssertionError();
        }
        switch (propertyId) {
            case 5102:
                return signal.getLabel();
            case 5265:
                return signal.getAction();
            default:
                return super.readStringValue(signal, propertyId);
        }
    }

    /**
     * Only message 5130 is handled: it calls sendPingRequest, ignores args and returns null. Other
     * ids pass args on to the superclass.
     */
    public Object invokeMessage(ControlSurfaceSignal signal, int messageId, List args) {
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(signal != null)) throw new AssertionError();
        }
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(messageId != 0)) throw new AssertionError();
        }
        switch (messageId) {
            case 5130:
                signal.sendPingRequest();
                return null;
            default:
                return super.delegateInvoke(signal, messageId, args);
        }
    }

    /**
     * Returns a new PingObject wrapping the signal for id 5100; every other id returns null
     * instead of reaching the superclass, and args are not read.
     */
    protected Object createPingObject(ControlSurfaceSignal signal, int propertyId, Object[] args) {
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(signal != null)) throw new AssertionError();
        }
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(propertyId != 0)) throw new AssertionError();
        }
        switch (propertyId) {
            case 5100:
                return new PingObject(signal);
            default:
                return null;
        }
    }

    /**
     * Also asserts that value is non-null. For id 5100 the value is cast to PingObject, so a value
     * of another type throws ClassCastException.
     */
    protected void setObjectProperty(ControlSurfaceSignal signal, int propertyId, Object value) {
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(signal != null)) throw new AssertionError();
        }
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(propertyId != 0)) throw new AssertionError();
        }
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(value != null)) throw new AssertionError();
        }
        switch (propertyId) {
            case 5100:
                signal.setPing((PingObject) value);
                return;
            default:
                super.delegateSetObjectProperty(signal, propertyId, value);
                return;
        }
    }

    /**
     * Reached from delegateBindListenerProperty; unknown ids go back to the superclass version of
     * that same entry point.
     */
    protected void setListenerProperty(ControlSurfaceSignal signal, int propertyId, EventListener value) {
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(signal != null)) throw new AssertionError();
        }
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(propertyId != 0)) throw new AssertionError();
        }
        switch (propertyId) {
            case 5100:
                signal.setPingListener(value);
                return;
            default:
                super.delegateBindListenerProperty((Context2) signal, propertyId, value);
                return;
        }
    }

    /**
     * Reached from delegateSetListenerProperty; unknown ids go back to the superclass version of
     * that same entry point.
     */
    protected void bindListenerProperty(ControlSurfaceSignal signal, int propertyId, EventListener value) {
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(signal != null)) throw new AssertionError();
        }
        if (!assertionsDisabled) {
            if (!FloatCore.isCodeGenEnabled(propertyId != 0)) throw new AssertionError();
        }
        switch (propertyId) {
            case 5100:
                signal.bindPingListener(value);
                return;
            default:
                super.delegateSetListenerProperty((Context2) signal, propertyId, value);
                return;
        }
    }

    /**
     * These overrides are how superclass code reaches the typed handlers; each casts its argument
     * to ControlSurfaceSignal, so a state or context of another type throws ClassCastException.
     */
    @Override
    public String readStringValue(SignalState state, int propertyId) {
        return getStringProperty((ControlSurfaceSignal) state, propertyId);
    }

    @Override
    protected void writeStringValue(SignalState state, int propertyId, String value) {
        setStringProperty((ControlSurfaceSignal) state, propertyId, value);
    }

    @Override
    protected SignalState createState() {
        return createData();
    }

    /**
     * The set entry point lands in bindListenerProperty and the bind entry point in
     * setListenerProperty. Each handler falls back to the superclass method of the entry point it
     * came from.
     */
    @Override
    protected void delegateSetListenerProperty(Context2 context, int propertyId, EventListener value) {
        bindListenerProperty((ControlSurfaceSignal) context, propertyId, value);
    }

    @Override
    protected void delegateBindListenerProperty(Context2 context, int propertyId, EventListener value) {
        setListenerProperty((ControlSurfaceSignal) context, propertyId, value);
    }

    @Override
    protected void delegateSetObjectProperty(Context2 context, int propertyId, Object value) {
        setObjectProperty((ControlSurfaceSignal) context, propertyId, value);
    }

    @Override
    protected Object delegateCreateObject(Context2 context, int propertyId, Object[] args) {
        return createPingObject((ControlSurfaceSignal) context, propertyId, args);
    }

    @Override
    public Object delegateInvoke(Context2 context, int messageId, List args) {
        return invokeMessage((ControlSurfaceSignal) context, messageId, args);
    }

    @Override
    protected void delegateSetString(Context2 context, int propertyId, String value) {
        setStringProperty((ControlSurfaceSignal) context, propertyId, value);
    }

    @Override
    public String delegateGetString(Context2 context, int propertyId) {
        return getStringProperty((ControlSurfaceSignal) context, propertyId);
    }

    @Override
    protected Group createDescriptor() {
        return createData();
    }

    static {
        // Evaluated once per class load; when true, every guarded check in this class is skipped.
        assertionsDisabled = !ControlSurfaceSignalSetting.class.desiredAssertionStatus();
    }
}
