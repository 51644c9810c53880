/*
 * Singleton detector type that keeps the inherited atom ports unchanged, reports itself switchable
 * and not realtime, and uses the type name "event". getPortView returns the shared default node
 * from EventSwitchAtomNode.defaultInstance, while createNodeForEngine builds a new node on each
 * call.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class EventSwitchAtom extends DetectorBase {
    public static final EventSwitchAtom INSTANCE = new EventSwitchAtom();

    private EventSwitchAtom() {
        super("event_switch_atom", 321);
    }

    @Override
    public void initialize() {
        this.addPorts( ATOM_PORTS);
    }

    @Override
    protected void addPorts(List ports) {
        super.addPorts(ports);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class getNodeClass() {
        return EventSwitchAtomNode.class;
    }

    protected EventSwitchAtomNode createNode() {
        return new EventSwitchAtomNode();
    }

    @Override
    public boolean isSwitchable() {
        return true;
    }

    public EventSwitchAtomNode getDefaultNode() {
        return EventSwitchAtomNode.defaultInstance();
    }

    @Override
    public boolean isRealtime() {
        return false;
    }

    @Override
    public String getTypeName() {
        return "event";
    }

    @Override
    public Group getPortView() {
        return this.getDefaultNode();
    }

    @Override
    protected Group createNodeForEngine() {
        return this.createNode();
    }
}
