/*
 * Keeps the text, subtext, hint and five object values of a label item, with one list of listeners
 * for each property name. A setter stores the value, then calls fire, which hands the new value to
 * every listener registered under that name; the Alt setters only store. The bind methods are thin
 * wrappers over listen and unlisten: some add a listener and some remove one.
 */
package unnamed;

import com.drarovan.ramona.core.ObjectValue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The model of a label panel item: its text, subtext and hint, and the values, color and font it
 * shows. Setting a property tells its listeners; the Alt setters change it silently.
 */
public class LabelModel extends ItemModel {

    /**
     * These fields are package-private, so code in the package can change them without any
     * listener being told.
     */
    String text;
    String subtext;
    String hint;
    Object firstValue;
    Object secondValue;
    Object colorValue;
    Object fontValue;
    Object extraValue;
    /**
     * Maps each property name to its listeners in the order they were added. A name gets its list
     * on its first listen.
     */
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public LabelModel() {
    }

    public static LabelModel create() {
        return new LabelModel();
    }

    public String getText() { return text; }
    public void setText(final String value) { text = value; fire("text", value); }
    public void setTextAlt(final String value) { text = value; }
    public void bindTextEvent(final EventListener l) { listen("text", l); }
    /**
     * Removes the listener from the text list, as the other Secondary and Third bind methods do
     * for their own properties.
     */
    public void bindTextSecondaryEvent(final EventListener l) { unlisten("text", l); }

    public String getSubtext() { return subtext; }
    public void setSubtext(final String value) { subtext = value; fire("subtext", value); }
    public void bindSubtextEvent(final EventListener l) { listen("subtext", l); }
    public void bindSubtextSecondaryEvent(final EventListener l) { unlisten("subtext", l); }

    public String getHint() { return hint; }
    public void setHint(final String value) { hint = value; fire("hint", value); }
    public void bindHintEvent(final EventListener l) { listen("hint", l); }
    public void bindHintSecondaryEvent(final EventListener l) { unlisten("hint", l); }

    /**
     * The stored value is cast on read, so a value set through setFirstValue that is not an
     * ObjectValue makes this getter throw ClassCastException; null passes through. The other
     * object getters behave the same way.
     */
    public ObjectValue getFirstValue() { return (ObjectValue) firstValue; }
    public void setFirstValue(final Object value) { firstValue = value; fire("firstValue", value); }
    public void setFirstValueAlt(final Object value) { firstValue = value; }
    public void bindFirstValueObjectEvent(final EventListener l) { listen("firstValue", l); }
    public void bindFirstValueThirdEvent(final EventListener l) { unlisten("firstValue", l); }

    public ObjectValue getSecondValue() { return (ObjectValue) secondValue; }
    public void setSecondValue(final Object value) { secondValue = value; fire("secondValue", value); }
    public void setSecondValueAlt(final Object value) { secondValue = value; }
    public void bindSecondValueObjectEvent(final EventListener l) { listen("secondValue", l); }
    public void bindSecondValueThirdEvent(final EventListener l) { unlisten("secondValue", l); }

    public ObjectValue getColorValue() { return (ObjectValue) colorValue; }
    public void setColorValue(final Object value) { colorValue = value; fire("colorValue", value); }
    public void setColorValueAlt(final Object value) { colorValue = value; }
    public void bindColorObjectEvent(final EventListener l) { listen("colorValue", l); }
    public void bindColorThirdEvent(final EventListener l) { unlisten("colorValue", l); }

    public ObjectValue getFontValue() { return (ObjectValue) fontValue; }
    public void setFontValue(final Object value) { fontValue = value; fire("fontValue", value); }
    public void setFontValueAlt(final Object value) { fontValue = value; }
    public void bindFontObjectEvent(final EventListener l) { listen("fontValue", l); }
    public void bindFontThirdEvent(final EventListener l) { unlisten("fontValue", l); }

    public ObjectValue getExtraValue() { return (ObjectValue) extraValue; }
    /**
     * No bind method registers under the name extraValue, so this fire reaches no listener.
     */
    public void setExtraValue(final Object value) { extraValue = value; fire("extraValue", value); }

    private void listen(final String property, final EventListener l) {
        // Adding the same listener twice keeps both entries, so it is called twice for each
        // change.
        listeners.computeIfAbsent(property, k -> new ArrayList<>()).add(l);
    }

    private void unlisten(final String property, final EventListener l) {
        final List<EventListener> ls = listeners.get(property);
        // List.remove drops only the first match. Removing a listener that was never added does
        // nothing.
        if (ls != null)
            ls.remove(l);
    }

    private void fire(final String property, final Object value) {
        final List<EventListener> ls = listeners.get(property);
        // Iterates over a copy, so a listener can add or remove listeners during the call without
        // a ConcurrentModificationException.
        if (ls != null)
            for (final EventListener l : new ArrayList<>(ls))
                l.eventOccurred(value);
    }
}
