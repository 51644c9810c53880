/*
 * Holds a transfer function's ranges, transfer value, atom, source and target as plain fields,
 * with a map from property name to the listeners of that property. Each set method assigns its
 * field, then fire hands the new value to every listener registered under the same name. Each
 * store method assigns without telling anyone. The registration methods, whatever their prefix,
 * only append a listener to the list for one name, so a listener hears a property only when its
 * name string matches the one the setter fires.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

/**
 * State of a transfer function widget: the display and engine ranges, the transfer value, and the
 * atom, source and target it maps between. Setters tell the listeners of the property; store and
 * apply only assign.
 */
public class TransferFunctionNode extends Component {
    Object atom;
    double displayInputMax;
    double displayInputMin;
    double displayOutputMax;
    double displayOutputMin;
    double engineLevelMax;
    double engineLevelMin;
    Group source;
    Group target;
    double transferValue;
    /**
     * Raw map from property name to a list of listeners, filled lazily by listenersOf; the names
     * must match the strings the setters fire exactly.
     */
    private final java.util.Map listeners = new java.util.HashMap();

    public TransferFunctionNode() {
    }

    /**
     * Appends to the "atom" list that setAtom fires. invokeAtomEvent adds to the same list, and
     * the list keeps duplicates, so a listener added through both is called twice per change.
     */
    public void applyAtomEvent(EventListener listener) {
        listenersOf("atom").add(listener);
    }

    public void applySourceEvent(EventListener listener) {
        listenersOf("source").add(listener);
    }

    public void applyTargetEvent(EventListener listener) {
        listenersOf("target").add(listener);
    }

    public static TransferFunctionNode create() {
        return new TransferFunctionNode();
    }

    public Object getAtom() {
        return atom;
    }

    public double getDisplayInputMax() {
        return displayInputMax;
    }

    public double getDisplayInputMin() {
        return displayInputMin;
    }

    public double getDisplayOutputMax() {
        return displayOutputMax;
    }

    public double getDisplayOutputMin() {
        return displayOutputMin;
    }

    public double getEngineLevelMax() {
        return engineLevelMax;
    }

    public double getEngineLevelMin() {
        return engineLevelMin;
    }

    public Group getSource() {
        return source;
    }

    public Group getTarget() {
        return target;
    }

    public double getTransferValue() {
        return transferValue;
    }

    public void invokeAtomEvent(EventListener listener) {
        listenersOf("atom").add(listener);
    }

    public void invokeSourceEvent(EventListener listener) {
        listenersOf("source").add(listener);
    }

    public void invokeTargetEvent(EventListener listener) {
        listenersOf("target").add(listener);
    }

    public void setDisplayInputMax(double value) {
        displayInputMax = value;
        // Fires after the assignment, so a listener that reads getDisplayInputMax sees the new
        // value; the double reaches listeners boxed as a Double.
        fire("displayInputMax", value);
    }

    public void setDisplayInputMin(double value) {
        displayInputMin = value;
        fire("displayInputMin", value);
    }

    public void setDisplayOutputMax(double value) {
        displayOutputMax = value;
        fire("displayOutputMax", value);
    }

    public void setDisplayOutputMin(double value) {
        displayOutputMin = value;
        fire("displayOutputMin", value);
    }

    public void setEngineLevelMax(double value) {
        engineLevelMax = value;
        fire("engineLevelMax", value);
    }

    public void setEngineLevelMin(double value) {
        engineLevelMin = value;
        fire("engineLevelMin", value);
    }

    public void setAtom(AtomGroup value) {
        atom = value;
        fire("atom", value);
    }

    /**
     * Assigns without firing, so listeners registered for "atom" are not told of this change.
     */
    public void storeAtom(AtomGroup value) {
        atom = value;
    }

    public void setSource(Component value) {
        source = value;
        fire("source", value);
    }

    public void setTarget(ChangeEvent2 value) {
        target = value;
        fire("target", value);
    }

    /**
     * Listeners registered through storeTransferValueEvent or writeTransferValueEvent are the ones
     * this call notifies.
     */
    public void setTransferValue(double value) {
        transferValue = value;
        fire("transferValue", value);
    }

    public void storeDisplayInputMax(double value) {
        displayInputMax = value;
    }

    /**
     * Registers under the same name as writeDisplayInputMaxEvent, so both feed the listeners that
     * setDisplayInputMax fires; storeDisplayInputMax itself fires nothing.
     */
    public void storeDisplayInputMaxEvent(EventListener listener) {
        listenersOf("displayInputMax").add(listener);
    }

    public void storeDisplayInputMin(double value) {
        displayInputMin = value;
    }

    public void storeDisplayInputMinEvent(EventListener listener) {
        listenersOf("displayInputMin").add(listener);
    }

    public void storeDisplayOutputMax(double value) {
        displayOutputMax = value;
    }

    public void storeDisplayOutputMaxEvent(EventListener listener) {
        listenersOf("displayOutputMax").add(listener);
    }

    public void storeDisplayOutputMin(double value) {
        displayOutputMin = value;
    }

    public void storeDisplayOutputMinEvent(EventListener listener) {
        listenersOf("displayOutputMin").add(listener);
    }

    public void storeEngineLevelMax(double value) {
        engineLevelMax = value;
    }

    public void storeEngineLevelMaxEvent(EventListener listener) {
        listenersOf("engineLevelMax").add(listener);
    }

    public void storeEngineLevelMin(double value) {
        engineLevelMin = value;
    }

    public void storeEngineLevelMinEvent(EventListener listener) {
        listenersOf("engineLevelMin").add(listener);
    }

    public void storeTransferValueEvent(EventListener listener) {
        listenersOf("transferValue").add(listener);
    }

    public void writeDisplayInputMaxEvent(EventListener listener) {
        listenersOf("displayInputMax").add(listener);
    }

    public void writeDisplayInputMinEvent(EventListener listener) {
        listenersOf("displayInputMin").add(listener);
    }

    public void writeDisplayOutputMaxEvent(EventListener listener) {
        listenersOf("displayOutputMax").add(listener);
    }

    public void writeDisplayOutputMinEvent(EventListener listener) {
        listenersOf("displayOutputMin").add(listener);
    }

    public void writeEngineLevelMaxEvent(EventListener listener) {
        listenersOf("engineLevelMax").add(listener);
    }

    public void writeEngineLevelMinEvent(EventListener listener) {
        listenersOf("engineLevelMin").add(listener);
    }

    public void writeTransferValueEvent(EventListener listener) {
        listenersOf("transferValue").add(listener);
    }

    /**
     * Returns the live list for the name, creating and storing an empty one on first use, so
     * registering and firing never see null. Firing a name with no listeners therefore still
     * leaves an empty list behind in the map.
     */
    private java.util.List listenersOf(String property) {
        java.util.List l = (java.util.List) listeners.get(property);
        if (l == null) {
            l = new java.util.ArrayList();
            listeners.put(property, l);
        }
        return l;
    }

    /**
     * Tells the listeners of the property its new value.
     */
    private void fire(String property, Object value) {
        // Iterates over a copy, so a listener that registers another during notification causes no
        // ConcurrentModificationException, and the new listener is first called on the next fire.
        // Listeners run in registration order; one that throws stops the rest, while the field
        // keeps its new value.
        for (Object l : new java.util.ArrayList(listenersOf(property)))
            ((EventListener) l).eventOccurred(value);
    }
}
