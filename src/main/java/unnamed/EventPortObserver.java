/*
 * Singleton observer type that adds one boolean port, had_event_this_block with id 6464, after the
 * inherited observer ports. Each property, flag and listener call is routed by id: 6464 goes to
 * the matching EventPortObserverNode member, and any other id goes to the superclass. The Context2
 * overloads cast to EventPortObserverNode and delegate to the typed versions, so a context of any
 * other class throws ClassCastException. Engine nodes are fresh EventPortObserverNode instances
 * from createNode.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class EventPortObserver extends ObserverBase {
    public static final EventPortObserver INSTANCE = new EventPortObserver();
    /**
     * Shared by all users and built on the first call to getHadEventPort.
     */
    private static BoolSetting hadEventThisBlockPort = null;

    private EventPortObserver() {
        super("event_port_observer", 1790);
    }

    @Override
    public void initialize() {
        this.addPorts( OBSERVER_PORTS);
    }

    @Override
    protected void addPorts(List ports) {
        super.addPorts(ports);
        // The port is registered after the inherited ones, so it comes last in the list.
        this.registerPort( this.getHadEventPort(), ports);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class getNodeClass() {
        return EventPortObserverNode.class;
    }

    protected EventPortObserverNode createNode() {
        return new EventPortObserverNode();
    }

    @Override
    public boolean isRealtime() {
        return false;
    }

    @Override
    public String getTypeName() {
        return "observer";
    }

    public BoolSetting getHadEventPort() {
        if (hadEventThisBlockPort == null) {
            // 6464 is the id that the switches below match; the port is owned by INSTANCE and
            // tagged with the not_engine attribute.
            hadEventThisBlockPort = new BoolSetting("had_event_this_block", 6464, INSTANCE, false, 394);
            hadEventThisBlockPort.setAttribute("not_engine", Boolean.TRUE);
        }

        assert FloatCore.isCodeGenEnabled(hadEventThisBlockPort != null);

        return hadEventThisBlockPort;
    }

    protected void setPropertyInternal(EventPortObserverNode node, int propertyId, boolean value) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);

        // This internal path writes the node field directly, while setBooleanProperty goes through
        // the node's setter.
        switch (propertyId) {
            case 6464:
                node.hadEventThisBlock = value;
                break;
            default:
                super.setBooleanPropertyInternal(node, propertyId, value);
                break;
        }

    }

    public boolean getBooleanProperty(EventPortObserverNode node, int propertyId) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);

        switch (propertyId) {
            case 6464:
                return node.getHadEventThisBlock();
            default:
                return super.getBooleanProperty(node, propertyId);
        }
    }

    public void setBooleanProperty(EventPortObserverNode node, int propertyId, boolean value) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);

        // Id 0 is rejected by the assertion; ids other than 6464 fall through to the superclass.
        switch (propertyId) {
            case 6464:
                node.setHadEventThisBlock(value);
                break;
            default:
                super.setBooleanProperty(node, propertyId, value);
                break;
        }

    }

    public void setFlag(EventPortObserverNode node, int flagId, boolean trueIfSet) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(flagId != 0);

        switch (flagId) {
            case 6464:
                node.setHadEventThisBlockFlag( trueIfSet);
                break;
            default:
                super.setFlag(node, flagId, trueIfSet);
                break;
        }

    }

    public void setParameter(EventPortObserverNode node, int propertyId, EventListener parameter) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);

        // For 6464, setParameter attaches the listener to the node; bindParameter below detaches
        // it.
        switch (propertyId) {
            case 6464:
                node.addHadEventThisBlockListener(parameter);
                break;
            default:
                super.setParameter(node, propertyId, parameter);
                break;
        }

    }

    public void bindParameter(EventPortObserverNode node, int propertyId, EventListener parameter) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);

        switch (propertyId) {
            case 6464:
                // For 6464 this removes the listener that setParameter added.
                node.removeHadEventThisBlockListener(parameter);
                break;
            default:
                super.bindParameter(node, propertyId, parameter);
                break;
        }

    }

    @Override
    public void bindParameter(Context2 context, int parameterId, EventListener listener) {
        this.bindParameter((EventPortObserverNode) context, parameterId, listener);
    }

    @Override
    public void setParameter(Context2 context, int parameterId, EventListener listener) {
        this.setParameter((EventPortObserverNode) context, parameterId, listener);
    }

    @Override
    public void setFlag(Context2 context, int flagId, boolean trueIfSet) {
        this.setFlag((EventPortObserverNode) context, flagId, trueIfSet);
    }

    @Override
    public void setBooleanProperty(Context2 context, int propertyId, boolean value) {
        this.setBooleanProperty((EventPortObserverNode) context, propertyId, value);
    }

    @Override
    protected void setBooleanPropertyInternal(Context2 context, int propertyId, boolean value) {
        this.setPropertyInternal((EventPortObserverNode) context, propertyId, value);
    }

    @Override
    public boolean getBooleanProperty(Context2 context, int parameterId) {
        return this.getBooleanProperty((EventPortObserverNode) context, parameterId);
    }

    @Override
    protected Group createNodeForEngine() {
        // Each engine request gets a new node instead of a shared one.
        return this.createNode();
    }
}
