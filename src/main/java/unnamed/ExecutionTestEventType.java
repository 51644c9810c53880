/*
 * Describes the ExecutionTestEvent kind for a property schema and gives generic, id-based access
 * to its fields. A single shared instance registers itself in its host's schema, lists its five
 * properties and creates new events. Property objects are built lazily on first request and kept
 * in static fields. Access by field id takes three forms: store writes the node's field directly,
 * set calls the node's public setter, and apply calls the node's apply method, which fires the
 * change hook. Ids not handled here fall through to the superclass, and the Group and Context2
 * overloads cast the node and forward to the ExecutionTestEvent versions.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * <p>Type descriptor of ExecutionTestEvent; field ids 8574 to 8578 select its properties.</p>
 *
 */
public class ExecutionTestEventType extends Device2
{
    
    /**
     * The only instance, since the constructor is private; the event base and every property refer
     * to it.
     */
    public static final ExecutionTestEventType INSTANCE = new ExecutionTestEventType();

    /**
     * Each stays null until its accessor first runs and is then reused for every later call.
     */
    private static IntSetting portIndexProperty = null;
    private static IntSetting blockProperty = null;
    private static BytesSetting dataProperty = null;
    private static IntSetting eventSizeProperty = null;
    private static IntSetting eventsCountProperty = null;

    private ExecutionTestEventType() {
        super("execution_test_event", 2430);
    }

    @Override
    public void initialize() {
        // Reaches the schema through getHost, that is getSchema(), then its registry, and
        // registers this type there.
        registerIn(getHost().getRegistry().getSchema());
    }

    @Override
    protected void addProperties(List properties) {
        // The superclass properties come first, then the five event properties in field-id order
        // 8574 to 8578.
        super.addProperties(properties);
        addProperty(portIndexProperty(), properties);
        addProperty(blockProperty(), properties);
        addProperty(dataProperty(), properties);
        addProperty(eventSizeProperty(), properties);
        addProperty(eventsCountProperty(), properties);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getEventClass() {
        return ExecutionTestEvent.class;
    }

    /**
     * newInstance calls this, so each new instance is a plain ExecutionTestEvent.
     */
    protected ExecutionTestEvent createEvent() {
        return new ExecutionTestEvent();
    }

    @Override
    public boolean isSingleton() {
        // Not a singleton: any number of events of this type may exist.
        return false;
    }


    /**
     * Creates the ev_port_index property on first call, with id 8574 and the full int range as
     * bounds. The other int accessors follow the same pattern for their own names and ids.
     */
    public IntSetting portIndexProperty() {
        if(portIndexProperty == null) {
            portIndexProperty = new IntSetting("ev_port_index", 8574, INSTANCE, null, 266, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert CodeGen.runCodeGen(portIndexProperty != null);
        return portIndexProperty;
    }

    public IntSetting blockProperty() {
        if(blockProperty == null) {
            blockProperty = new IntSetting("block", 8575, INSTANCE, null, 266, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert CodeGen.runCodeGen(blockProperty != null);
        return blockProperty;
    }

    public BytesSetting dataProperty() {
        if(dataProperty == null) {
            // The bytes property takes no range, only its name, id, owner and the same final
            // argument as the int properties.
            dataProperty = new BytesSetting("data", 8576, INSTANCE, 266);
        }
        assert CodeGen.runCodeGen(dataProperty != null);
        return dataProperty;
    }

    public IntSetting eventSizeProperty() {
        if(eventSizeProperty == null) {
            eventSizeProperty = new IntSetting("event_size", 8577, INSTANCE, null, 266, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert CodeGen.runCodeGen(eventSizeProperty != null);
        return eventSizeProperty;
    }

    public IntSetting eventsCountProperty() {
        if(eventsCountProperty == null) {
            eventsCountProperty = new IntSetting("events_count", 8578, INSTANCE, null, 266, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert CodeGen.runCodeGen(eventsCountProperty != null);
        return eventsCountProperty;
    }

    // Writes the field directly, without any change notification.
    protected void storeIntField(ExecutionTestEvent node, int fieldId, int value) {
        assert CodeGen.runCodeGen(node != null);
        assert CodeGen.runCodeGen(fieldId != 0);
        // Unknown ids go to the superclass; for example id 8576, the bytes field, is not an int
        // here and is passed up.
        switch(fieldId) {
            case 8574:
                node.portIndex = value;
                break;
            case 8575:
                node.block = value;
                break;
            case 8577:
                node.eventSize = value;
                break;
            case 8578:
                node.eventsCount = value;
                break;
            default:
                super.storeIntField(node, fieldId, value);
        }
    }

    public int getIntProperty(ExecutionTestEvent node, int fieldId) {
        assert CodeGen.runCodeGen(node != null);
        assert CodeGen.runCodeGen(fieldId != 0);
        switch(fieldId) {
            case 14:
                // Id 14 is read from the node's getEventId, ahead of the superclass lookup.
                return node.getEventId();
            case 8574:
                return node.getPortIndex();
            case 8575:
                return node.getBlock();
            case 8577:
                return node.getEventSize();
            case 8578:
                return node.getEventsCount();
            default:
                return super.getIntProperty(node, fieldId);
        }
    }

    public void setIntProperty(ExecutionTestEvent node, int fieldId, int value) {
        assert CodeGen.runCodeGen(node != null);
        assert CodeGen.runCodeGen(fieldId != 0);
        // Uses the public setters, so the same-value check and change hooks run; for example,
        // setting block (8575) to its current value fires nothing.
        switch(fieldId) {
            case 8574:
                node.setPortIndex(value);
                break;
            case 8575:
                node.setBlock(value);
                break;
            case 8577:
                node.setEventSize(value);
                break;
            case 8578:
                node.setEventsCount(value);
                break;
            default:
                super.setIntProperty(node, fieldId, value);
        }
    }

    // Goes through the node's apply methods, which fire the change hooks.
    public void applyIntProperty(ExecutionTestEvent node, int fieldId, int value) {
        assert CodeGen.runCodeGen(node != null);
        assert CodeGen.runCodeGen(fieldId != 0);
        switch(fieldId) {
            case 8574:
                node.applyPortIndex(value);
                break;
            case 8575:
                node.applyBlock(value);
                break;
            case 8577:
                node.applyEventSize(value);
                break;
            case 8578:
                node.applyEventsCount(value);
                break;
            default:
                super.storeIntField((Context2) node, fieldId, value);
        }
    }

    protected void storeBytesField(ExecutionTestEvent node, int fieldId, byte[] value) {
        assert CodeGen.runCodeGen(node != null);
        assert CodeGen.runCodeGen(fieldId != 0);
        switch(fieldId) {
            case 8576:
                // Assigns the caller's array directly, so no hook fires and no copy is made.
                node.data = value;
                break;
            default:
                super.applyBytesProperty(node, fieldId, value);
        }
    }

    public byte[] getBytesProperty(ExecutionTestEvent node, int fieldId) {
        assert CodeGen.runCodeGen(node != null);
        assert CodeGen.runCodeGen(fieldId != 0);
        switch(fieldId) {
            case 8576:
                return node.getData();
            default:
                return super.getBytesProperty(node, fieldId);
        }
    }

    /**
     * A null value reaches applyData through setData, where it trips the assertion or, with
     * assertions off, throws NullPointerException.
     */
    public void setBytesProperty(ExecutionTestEvent node, int fieldId, byte[] value) {
        assert CodeGen.runCodeGen(node != null);
        assert CodeGen.runCodeGen(fieldId != 0);
        switch(fieldId) {
            case 8576:
                node.setData(value);
                break;
            default:
                super.setBytesProperty(node, fieldId, value);
        }
    }

    public void applyBytesProperty(ExecutionTestEvent node, int fieldId, byte[] value) {
        assert CodeGen.runCodeGen(node != null);
        assert CodeGen.runCodeGen(fieldId != 0);
        switch(fieldId) {
            // applyData compares array identity, so re-applying the same array fires no hook.
            case 8576:
                node.applyData(value);
                break;
            default:
                super.storeBytesField(node, fieldId, value);
        }
    }

    @Override
    protected com.drarovan.ramona.core.Group newInstance() {
        return createEvent();
    }

    /**
     * These casts throw ClassCastException if a node of another class reaches these overloads.
     */
    @Override
    protected void storeIntField(Group node, int fieldId, int value) {
        storeIntField((ExecutionTestEvent)node, fieldId, value);
    }

    @Override
    public int getIntProperty(Group node, int fieldId) {
        return getIntProperty((ExecutionTestEvent)node, fieldId);
    }

    /**
     * The Context2 store and apply overloads keep their roles: storeBytesField and storeIntField
     * write the field directly, and the apply overloads go through the hook-firing apply path.
     */
    @Override
    public void storeBytesField(com.drarovan.ramona.core.Context2 node, int fieldId, byte[] value) {
        storeBytesField((ExecutionTestEvent)node, fieldId, value);
    }

    @Override
    public void setBytesProperty(Context2 node, int fieldId, byte[] value) {
        setBytesProperty((ExecutionTestEvent)node, fieldId, value);
    }

    @Override
    protected void applyBytesProperty(Context2 node, int fieldId, byte[] value) {
        applyBytesProperty((ExecutionTestEvent)node, fieldId, value);
    }

    @Override
    public byte[] getBytesProperty(Context2 node, int fieldId) {
        return getBytesProperty((ExecutionTestEvent)node, fieldId);
    }

    @Override
    public void storeIntField(Context2 node, int fieldId, int value) {
        storeIntField((ExecutionTestEvent)node, fieldId, value);
    }

    @Override
    public void setIntProperty(Context2 node, int fieldId, int value) {
        setIntProperty((ExecutionTestEvent)node, fieldId, value);
    }

    @Override
    protected void applyIntProperty(Context2 node, int fieldId, int value) {
        applyIntProperty((ExecutionTestEvent)node, fieldId, value);
    }

    @Override
    public int getIntProperty(Context2 node, int fieldId) {
        return getIntProperty((ExecutionTestEvent)node, fieldId);
    }

    /** The registry of the descriptor types, that this type registers in. */
    private TypeSystem getHost() {
        return getSchema();
    }
}
