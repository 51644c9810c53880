/*
 * Singleton cell-widget descriptor for RemoteControlState nodes. It defines two child parameters,
 * remote_control and atom, adds them as items, and routes requests for child groups, atoms and
 * listener points by node id to the state's accessors. Any id it does not handle goes to the
 * superclass. Every Node, Component and Core override casts its argument to RemoteControlState and
 * calls the matching Model method, so all three entry points share one dispatch.
 */
package unnamed;

import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class RemoteControlWidget extends CellWidget {
    public static final RemoteControlWidget INSTANCE;

    private RemoteControlWidget() {
        super("remote_control_widget", 2594);
    }

    /**
     * Built by its getter on first request and then reused. The static block starts it at null.
     */
    private static Parameter3 remoteControlDefinition;

    private static Parameter3 atomDefinition;

    public Parameter3 getRemoteControlDefinition() {
        // Built on the first call with id 8769, owned by INSTANCE and flagged not_engine. Later
        // calls return the same object.
        if (remoteControlDefinition == null) {
            remoteControlDefinition = new BasicParameter("remote_control", 8769, INSTANCE, "float_core.remote_control", "remote_control", false, 257);
            remoteControlDefinition.setOption("not_engine", Boolean.TRUE);
        }
        assert Assertions2.check(remoteControlDefinition != null);
        return remoteControlDefinition;
    }

    public Parameter3 getAtomDefinition() {
        if (atomDefinition == null) {
            // Built on the first call with id 8770. Unlike remote_control, it is not flagged
            // not_engine.
            atomDefinition = new BasicParameter("atom", 8770, INSTANCE, "float_core.value_atom", "atom", true, 394);
        }
        assert Assertions2.check(atomDefinition != null);
        return atomDefinition;
    }

    public void register() {
        registerClass(CLASS_CELL_WIDGET);
    }

    protected void addItems(final List items) {
        super.addItems(items);
        // Both parameters are added after the inherited items, remote_control first. Calling the
        // getters here creates the parameters if they do not yet exist.
        addItem(getRemoteControlDefinition(), items);
        addItem(getAtomDefinition(), items);
    }

    public void onInit() {
        super.onInit();
    }

    public Class getNodeClass() {
        return RemoteControlState.class;
    }

    protected RemoteControlState createState() {
        return new RemoteControlState();
    }

    public String getCategory() {
        return "core/device";
    }

    /**
     * The ids match the two definitions above: 8769 is remote_control and 8770 is atom. Other ids
     * are left to the superclass's setNodeGig.
     */
    protected void setModelGig(final RemoteControlState state, final int nodeId, final Group child) {
        assert Assertions2.check(state != null);
        assert Assertions2.check(nodeId != 0);
        switch (nodeId) {
            case 8769:
                state.remoteControl = (ItemGroup)child;
                break;
            case 8770:
                state.atom = (AtomGroup)child;
                break;
            default:
                super.setNodeGig(state, nodeId, child);
        }
    }

    /**
     * The two definition ids return the state's groups. Ids 7598, 7605 and 7661 return further
     * state members, which setModelGig does not store here and passes to the superclass instead.
     */
    public Group getModelGig(final RemoteControlState state, final int nodeId) {
        assert Assertions2.check(state != null);
        assert Assertions2.check(nodeId != 0);
        switch (nodeId) {
            case 8769:
                return (Group)state.getRemoteControlGroup();
            case 8770:
                return (Group)state.getAtomGroup();
            case 7598:
                return state.getRemoteControl();
            case 7605:
                return state.getDeviceGroup();
            case 7661:
                return state.getTrackGroup();
        }
        return super.getNodeGig(state, nodeId);
    }

    /**
     * Apply differs from set here. For 8770 it calls setAtomValue instead of assigning the field,
     * 8769 is not handled and goes to the superclass, and 7598 and 7661 are cast through Component
     * to Paintable.
     */
    public void applyModelGig(final RemoteControlState state, final int nodeId, final Group child) {
        assert Assertions2.check(state != null);
        assert Assertions2.check(nodeId != 0);
        switch (nodeId) {
            case 8770:
                state.setAtomValue((AtomGroup)child);
                break;
            case 7598:
                state.setPaintable((Paintable)(Component)child);
                break;
            case 7605:
                state.setChangeEvent((ChangeEvent2)child);
                break;
            case 7661:
                state.setTrackPaintable((Paintable)(Component)child);
                break;
            default:
                super.applyNodeGig(state, nodeId, child);
        }
    }

    /**
     * Only id 8770 has an atom handler here, and every other id goes to the superclass.
     */
    public void applyModelAtom(final RemoteControlState state, final int nodeId, final Group child) {
        assert Assertions2.check(state != null);
        assert Assertions2.check(nodeId != 0);
        switch (nodeId) {
            case 8770:
                state.setAtom((AtomGroup)child);
                break;
            default:
                super.applyNodeAtom(state, nodeId, child);
        }
    }

    /**
     * The point setter and applier handle the same four ids, 8770, 7598, 7605 and 7661, each
     * mapped to its own listener method on the state. 8769 has no point handler here.
     */
    protected void setModelPoint(final RemoteControlState state, final int nodeId, final EventListener point) {
        assert Assertions2.check(state != null);
        assert Assertions2.check(nodeId != 0);
        switch (nodeId) {
            case 8770:
                state.setAtomListener(point);
                break;
            case 7598:
                state.setDeviceListener(point);
                break;
            case 7605:
                state.setChangeListener(point);
                break;
            case 7661:
                state.setTrackListener(point);
                break;
            default:
                super.setNodePoint(state, nodeId, point);
        }
    }

    protected void applyModelPoint(final RemoteControlState state, final int nodeId, final EventListener point) {
        assert Assertions2.check(state != null);
        assert Assertions2.check(nodeId != 0);
        switch (nodeId) {
            case 8770:
                state.applyAtomListener(point);
                break;
            case 7598:
                state.applyDeviceListener(point);
                break;
            case 7605:
                state.applyChangeListener(point);
                break;
            case 7661:
                state.applyTrackListener(point);
                break;
            default:
                super.applyNodePoint(state, nodeId, point);
        }
    }

    /**
     * Both createBase and createGig return a new RemoteControlState from createState.
     */
    protected AbstractTimelineBase createBase() {
        return createState();
    }

    /**
     * Each override from here on casts its receiver to RemoteControlState, so any other node,
     * component or core object fails with a ClassCastException.
     */
    @Override
    protected void applyNodePoint(final StateNode node, final int nodeId, final EventListener point) {
        applyModelPoint((RemoteControlState)node, nodeId, point);
    }

    @Override
    protected void setNodePoint(final StateNode node, final int nodeId, final EventListener point) {
        setModelPoint((RemoteControlState)node, nodeId, point);
    }

    @Override
    public void applyNodeAtom(final StateNode node, final int nodeId, final Group child) {
        applyModelAtom((RemoteControlState)node, nodeId, child);
    }

    @Override
    public void applyNodeGig(final StateNode node, final int nodeId, final Group child) {
        applyModelGig((RemoteControlState)node, nodeId, child);
    }

    @Override
    public Group getNodeGig(final StateNode node, final int nodeId) {
        return getModelGig((RemoteControlState)node, nodeId);
    }

    @Override
    protected void setNodeGig(final StateNode node, final int nodeId, final Group child) {
        setModelGig((RemoteControlState)node, nodeId, child);
    }

    @Override
    protected void applyComponentPoint(final Component component, final int nodeId, final EventListener point) {
        applyModelPoint((RemoteControlState)component, nodeId, point);
    }

    @Override
    protected void setComponentPoint(final Component component, final int nodeId, final EventListener point) {
        setModelPoint((RemoteControlState)component, nodeId, point);
    }

    @Override
    public void applyComponentAtom(final Component component, final int nodeId, final Group child) {
        applyModelAtom((RemoteControlState)component, nodeId, child);
    }

    @Override
    public void applyComponentGig(final Component component, final int nodeId, final Group child) {
        applyModelGig((RemoteControlState)component, nodeId, child);
    }

    @Override
    public Group getComponentGig(final Component component, final int nodeId) {
        return getModelGig((RemoteControlState)component, nodeId);
    }

    @Override
    protected void setComponentGig(final Component component, final int nodeId, final Group child) {
        setModelGig((RemoteControlState)component, nodeId, child);
    }

    @Override
    protected void applyCorePoint(final CoreObject object, final int nodeId, final EventListener point) {
        applyModelPoint((RemoteControlState)object, nodeId, point);
    }

    @Override
    protected void setCorePoint(final CoreObject object, final int nodeId, final EventListener point) {
        setModelPoint((RemoteControlState)object, nodeId, point);
    }

    @Override
    public void applyCoreAtom(final CoreObject object, final int nodeId, final Group child) {
        applyModelAtom((RemoteControlState)object, nodeId, child);
    }

    @Override
    public void applyCoreGig(final CoreObject object, final int nodeId, final Group child) {
        applyModelGig((RemoteControlState)object, nodeId, child);
    }

    @Override
    protected void setCoreGig(final CoreObject object, final int nodeId, final Group child) {
        setModelGig((RemoteControlState)object, nodeId, child);
    }

    @Override
    public Group getCoreGig(final CoreObject object, final int nodeId) {
        return getModelGig((RemoteControlState)object, nodeId);
    }

    protected Group createGig() {
        return createState();
    }

    static {
        // INSTANCE is built before the definition fields are set to null. The constructor does not
        // touch those fields, and the getters later build them with INSTANCE as owner.
        INSTANCE = new RemoteControlWidget();
        remoteControlDefinition = null;
        atomDefinition = null;
    }
}
