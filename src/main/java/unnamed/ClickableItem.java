/*
 * Holds five text attributes of a clickable item (click action, double-click action, label, style
 * name, tooltip), each starting as an empty string and each with its own listener list. Every
 * setter stores the new value first and then notifies that attribute's listeners, but only when
 * the value really changed, with null handled on either side. The three Special setters pass
 * straight to the plain setters, so they notify in the same way. A single shared item is made on
 * first request through the class-locked defaultInstance().
 */
package unnamed;

import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.Group;

/**
 * A clickable item of a container panel: its label, style and tooltip, and the actions run on a
 * click and a double click. The listeners registered for each attribute hear its changes.
 */
public class ClickableItem extends Group implements UiPanelItem, CoreObject {

    /**
     * Written only inside defaultInstance(), which is static synchronized and so holds the class
     * lock.
     */
    private static ClickableItem defaultInstance;

    /**
     * These fields are package-private, so code in the same package that writes them directly
     * skips the setters and notifies no listener.
     */
    String clickAction = "";
    String doubleClickAction = "";
    String label = "";
    String styleName = "";
    String tooltip = "";
    /**
     * Listener lists are kept apart, so a change to one attribute reaches only that attribute's
     * listeners.
     */
    private final ListenerSupport clickActionListeners = new ListenerSupport();
    private final ListenerSupport doubleClickActionListeners = new ListenerSupport();
    private final ListenerSupport labelListeners = new ListenerSupport();
    private final ListenerSupport styleNameListeners = new ListenerSupport();
    private final ListenerSupport tooltipListeners = new ListenerSupport();

    public ClickableItem() {
    }

    /** The shared default item, made on first use. */
    public static synchronized ClickableItem defaultInstance() {
        // The first call makes the item and later calls return that same item; the public
        // constructor still makes separate, unshared items.
        if (defaultInstance == null)
            defaultInstance = new ClickableItem();
        return defaultInstance;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String value) {
        // The old value is kept so listeners receive both values.
        final String old = clickAction;
        // The field is written before notifying, so a listener that calls the getter already sees
        // the new value.
        clickAction = value;
        // Example: the label is "" and setLabel("Play") notifies with value "Play" and old ""; a
        // second setLabel("Play") notifies no one; null to null is silent, while "" to null
        // notifies.
        if (old == null ? value != null : !old.equals(value))
            clickActionListeners.fireValueChanged(this, value, old);
    }

    public void addClickActionListener(AddressedListener listener) {
        clickActionListeners.addListener(listener);
    }

    public void removeClickActionListener(AddressedListener listener) {
        clickActionListeners.removeListener(listener);
    }

    public String getDoubleClickAction() {
        return doubleClickAction;
    }

    public void setDoubleClickAction(String value) {
        final String old = doubleClickAction;
        doubleClickAction = value;
        if (old == null ? value != null : !old.equals(value))
            doubleClickActionListeners.fireValueChanged(this, value, old);
    }

    public void addDoubleClickActionListener(AddressedListener listener) {
        doubleClickActionListeners.addListener(listener);
    }

    public void removeDoubleClickActionListener(AddressedListener listener) {
        doubleClickActionListeners.removeListener(listener);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        final String old = label;
        label = value;
        if (old == null ? value != null : !old.equals(value))
            labelListeners.fireValueChanged(this, value, old);
    }

    public void addLabelListener(AddressedListener listener) {
        labelListeners.addListener(listener);
    }

    public void removeLabelListener(AddressedListener listener) {
        labelListeners.removeListener(listener);
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        final String old = styleName;
        styleName = value;
        if (old == null ? value != null : !old.equals(value))
            styleNameListeners.fireValueChanged(this, value, old);
    }

    public void addStyleNameListener(AddressedListener listener) {
        styleNameListeners.addListener(listener);
    }

    public void removeStyleNameListener(AddressedListener listener) {
        styleNameListeners.removeListener(listener);
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String value) {
        final String old = tooltip;
        tooltip = value;
        if (old == null ? value != null : !old.equals(value))
            tooltipListeners.fireValueChanged(this, value, old);
    }

    public void addTooltipListener(AddressedListener listener) {
        tooltipListeners.addListener(listener);
    }

    public void removeTooltipListener(AddressedListener listener) {
        tooltipListeners.removeListener(listener);
    }

    /** Applies the value as set() does. */
    public void setClickActionSpecial(String value) {
        // Routed through the plain setter, so the change check and notification still apply.
        setClickAction(value);
    }

    /** Applies the value as set() does. */
    public void setDoubleClickActionSpecial(String value) {
        setDoubleClickAction(value);
    }

    /** Applies the value as set() does. */
    public void setLabelSpecial(String value) {
        setLabel(value);
    }
}
