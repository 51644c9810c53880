/*
 * Holds a number field's display state (value text, label, hint, flags, colour, style, alignment,
 * format, parameter) and tells per-property listeners when it changes. Each observable property
 * has a setter that fires its listeners with the new value, and several also have a silent State
 * or Option setter. Listeners are kept per property name in one map, and fire copies the list
 * before calling them. The value text also follows the bindable target cell, whose listener the
 * constructor installs.
 */
package unnamed;

import com.drarovan.ramona.core.ParamValue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A number field: the widget that shows and edits a number, and its state as a number field panel
 * item keeps it. Setting a property tells its listeners; the State and Option setters change it
 * silently.
 */
public class NumberField extends Component {

    /**
     * Fields are package-private, so code in this package can change them without any listener
     * hearing.
     */
    boolean showValueBar;
    boolean multi;
    boolean integer;
    boolean selected;
    String hint;
    String valueText;
    String label;
    Object mode;
    Object style;
    Object color;
    Object textAlignment;
    double maximum;
    ParameterValueFormat format;
    boolean option;
    NumericParameter parameter;
    /**
     * Maps a property name to its listeners and is filled lazily by listen; a name nobody listens
     * to has no entry, and fire then does nothing.
     */
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    /** The value the field shows and edits; binding it to a setting keeps the two equal. */
    private final ValueCell target = new ValueCell(null);

    public NumberField() {
        // Each change of the target cell rewrites the value text through setValueText, so
        // valueText listeners hear it too; a null value gives null text, and a Double 2.5 gives
        // the text "2.5".
        target.addListener(event -> setValueText(target.getValue() != null ? String.valueOf(target.getValue()) : null));
    }

    public static NumberField create() {
        return new NumberField();
    }

    /**
     * A field in its default state.
     */
    public static NumberField createDefault() {
        return new NumberField();
    }

    public boolean isShowValueBar() { return showValueBar; }
    public void setShowValueBar(final boolean value) { showValueBar = value; fire("showValueBar", value); }
    /**
     * Changes the flag without calling the showValueBar listeners.
     */
    public void setShowValueBarState(final boolean value) { showValueBar = value; }
    public void addShowValueBarListener(final EventListener l) { listen("showValueBar", l); }
    public void removeShowValueBarListener(final EventListener l) { unlisten("showValueBar", l); }

    public boolean isMulti() { return multi; }
    public void setMulti(final boolean value) { multi = value; fire("multi", value); }
    public void setMultiState(final boolean value) { multi = value; }
    public void addMultiListener(final EventListener l) { listen("multi", l); }
    public void removeMultiListener(final EventListener l) { unlisten("multi", l); }

    public boolean isInteger() { return integer; }
    public void setInteger(final boolean value) { integer = value; fire("integer", value); }
    public void setIntegerState(final boolean value) { integer = value; }
    public void addIntegerListener(final EventListener l) { listen("integer", l); }
    public void removeIntegerListener(final EventListener l) { unlisten("integer", l); }

    public boolean isSelected() { return selected; }
    /**
     * Unlike the flags above, selected has no silent setter, so every change goes through its
     * listeners.
     */
    public void setSelected(final boolean value) { selected = value; fire("selected", value); }
    public void addSelectedListener(final EventListener l) { listen("selected", l); }
    public void removeSelectedListener(final EventListener l) { unlisten("selected", l); }

    public String getHint() { return hint; }
    public void setHint(final String value) { hint = value; fire("hint", value); }
    public void addHintListener(final EventListener l) { listen("hint", l); }
    public void removeHintListener(final EventListener l) { unlisten("hint", l); }

    public String getValueText() { return valueText; }
    public void setValueText(final String value) { valueText = value; fire("valueText", value); }
    /**
     * Silent like the State setters: the text changes, but no valueText listener is called and the
     * target cell keeps its value.
     */
    public void setValueTextOption(final String value) { valueText = value; }
    public void addValueTextListener(final EventListener l) { listen("valueText", l); }
    public void removeValueTextListener(final EventListener l) { unlisten("valueText", l); }

    public String getLabel() { return label; }
    public void setLabel(final String value) { label = value; fire("label", value); }
    public void addLabelListener(final EventListener l) { listen("label", l); }
    public void removeLabelListener(final EventListener l) { unlisten("label", l); }

    /**
     * Stored as Object but read as ParamValue, so the cast throws ClassCastException if anything
     * else was set; null passes. The same holds for style, color and textAlignment.
     */
    public ParamValue getMode() { return (ParamValue) mode; }
    public void setMode(final Object value) { mode = value; fire("mode", value); }

    public ParamValue getStyle() { return (ParamValue) style; }
    public void setStyle(final Object value) { style = value; fire("style", value); }
    public void setStyleState(final Object value) { style = value; }
    public void addStyleListener(final EventListener l) { listen("style", l); }
    public void removeStyleListener(final EventListener l) { unlisten("style", l); }

    public ParamValue getColor() { return (ParamValue) color; }
    public void setColor(final Object value) { color = value; fire("color", value); }
    public void setColorState(final Object value) { color = value; }
    public void addColorListener(final EventListener l) { listen("color", l); }
    public void removeColorListener(final EventListener l) { unlisten("color", l); }

    public ParamValue getTextAlignment() { return (ParamValue) textAlignment; }
    public void setTextAlignment(final Object value) { textAlignment = value; fire("textAlignment", value); }
    public void setTextAlignmentState(final Object value) { textAlignment = value; }
    public void addTextAlignmentListener(final EventListener l) { listen("textAlignment", l); }
    public void removeTextAlignmentListener(final EventListener l) { unlisten("textAlignment", l); }

    public double getMaximum() { return maximum; }
    public void setMaximum(final double value) { maximum = value; fire("maximum", value); }

    public ParameterValueFormat getFormat() { return format; }
    public void setFormat(final ParameterValueFormat value) { format = value; fire("format", value); }

    public boolean hasOption() { return option; }
    public void setOption(final boolean value) { option = value; fire("option", value); }

    public NumericParameter getParameter() { return parameter; }
    public void setParameter(final NumericParameter value) { parameter = value; fire("parameter", value); }

    private void listen(final String property, final EventListener l) {
        // The list is created on the first listener for a name; adding the same listener twice
        // makes it run twice per change.
        listeners.computeIfAbsent(property, k -> new ArrayList<>()).add(l);
    }

    private void unlisten(final String property, final EventListener l) {
        // Removes one occurrence only; a name that never had a listener is ignored.
        final List<EventListener> ls = listeners.get(property);
        if (ls != null)
            ls.remove(l);
    }

    private void fire(final String property, final Object value) {
        // Listeners get the new value itself, not an event object. Nothing checks whether the
        // value differs, so setting the same value again fires again. Iterating over a copy lets a
        // listener add or remove listeners for the same name while it runs.
        final List<EventListener> ls = listeners.get(property);
        if (ls != null)
            for (final EventListener l : new ArrayList<>(ls))
                l.eventOccurred(value);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The superclass takes the state first, and then the enabled listeners get the new
        // boolean.
        super.setEnabled(enabled);
        fire("enabled", enabled);
    }

    public void addEnabledListener(final EventListener l) { listen("enabled", l); }
    public void removeEnabledListener(final EventListener l) { unlisten("enabled", l); }

    private final FieldGrid numberGrid = new FieldGrid();
    /**
     * Starts from the defaults; setLayout replaces it and repaints but tells no listener.
     */
    private LayoutSpec layoutSpec = LayoutSpec.defaults();

    public void setLayout(final LayoutSpec layout) {
        layoutSpec = layout;
        repaint();
    }

    public FieldGrid getNumberGrid() {
        return numberGrid;
    }

    /** The bindable value of the field; its text follows the value. */
    public ValueCell getTarget() {
        // Always the same cell, so a binding made through it stays valid; writing to it updates
        // valueText through the constructor's listener.
        return target;
    }
}
