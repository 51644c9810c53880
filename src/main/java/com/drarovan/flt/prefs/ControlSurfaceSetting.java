/*
 * Keeps a control surface's label, enabled flag and visible flag, each with its own listener list.
 * Every write of a flag goes through its apply method, and every label write goes through
 * setLabel; these store the new value and notify that flag's listeners only when the value
 * actually differs. The bind and add methods register listeners. The expression variants also hand
 * the new listener the current value at once, so it starts in step without waiting for a change.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Group;

import unnamed.EventListener;
import unnamed.ListenerSupport;

/**
 * The settings of one control surface: its category and label, and whether it is enabled and
 * visible. The listeners bound to a setting hear each change of it; an expression bound to a
 * setting is told of it the same way, and once when it is bound.
 */
public class ControlSurfaceSetting extends Group implements com.drarovan.ramona.core.Context2
{
    /**
     * Package-visible with no writer in this class, so it stays null until code in the package
     * sets it.
     */
    String category;
    /**
     * These fields are public, so writing them directly stores the value without any change check
     * and tells no listener; only the setters notify.
     */
    public String label;
    public boolean enabled = true;
    public boolean visible = true;

    private final ListenerSupport labelListeners = new ListenerSupport();
    private final ListenerSupport enabledListeners = new ListenerSupport();
    private final ListenerSupport visibleListeners = new ListenerSupport();

    public ControlSurfaceSetting()
    {
    }

    public String getCategory()
    {
        return category;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(final String label)
    {
        final String old = this.label;
        this.label = label;
        // Null-safe inequality: null to "B" fires with old null; "A" to "A" fires nothing; null to
        // null fires nothing.
        if (old == null ? label != null : !old.equals(label))
            labelListeners.fireValueChanged(this, label, old);
    }

    /**
     * The text shown for the surface is its label.
     */
    public void setDisplayText(final String text)
    {
        setLabel(text);
    }

    public void bindLabel(final EventListener listener)
    {
        labelListeners.addListener(listener);
    }

    public void bindLabelValue(final EventListener expression)
    {
        bindLabel(expression);
        // Pushes the current label, possibly null, straight to the expression; later changes reach
        // it through the listener list.
        expression.eventOccurred(label);
    }

    /** The label as the surface's descriptor writes it (same as setDisplayText). */
    public void setLabelText(final String text)
    {
        setDisplayText(text);
    }

    public void addLabelListener(final EventListener listener)
    {
        bindLabel(listener);
    }

    public void removeLabelListener(final EventListener listener)
    {
        labelListeners.removeListener(listener);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        applyEnabled(enabled);
    }

    public void applyEnabled(final boolean enabled)
    {
        final boolean old = this.enabled;
        this.enabled = enabled;
        // Passes the surface, the new value and the old value, and only on a real flip: setting
        // true twice notifies once.
        if (old != enabled)
            enabledListeners.fireValueChanged(this, enabled, old);
    }

    public void bindEnabled(final EventListener listener)
    {
        enabledListeners.addListener(listener);
    }

    public void enabledExpression(final EventListener expression)
    {
        bindEnabled(expression);
        // The current flag is boxed and sent once right after binding, so the expression can act
        // on it before any change.
        expression.eventOccurred(Boolean.valueOf(enabled));
    }

    public void setEnabledQuietly(final boolean enabled)
    {
        // This takes the same path as setEnabled, so listeners are told here too whenever the
        // value changes.
        applyEnabled(enabled);
    }

    public void addEnabledListener(final EventListener listener)
    {
        bindEnabled(listener);
    }

    public void removeEnabledListener(final EventListener listener)
    {
        enabledListeners.removeListener(listener);
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(final boolean visible)
    {
        applyVisible(visible);
    }

    public void applyVisible(final boolean visible)
    {
        final boolean old = this.visible;
        this.visible = visible;
        // Same rule as applyEnabled: the old and new visibility go out only when they differ.
        if (old != visible)
            visibleListeners.fireValueChanged(this, visible, old);
    }

    public void bindVisible(final EventListener listener)
    {
        visibleListeners.addListener(listener);
    }

    public void visibleExpression(final EventListener expression)
    {
        bindVisible(expression);
        // Sends the current visibility once, right after the expression joins the listener list.
        expression.eventOccurred(Boolean.valueOf(visible));
    }

    public void setVisibleQuietly(final boolean visible)
    {
        // This takes the same path as setVisible, so a real change still reaches every visibility
        // listener.
        applyVisible(visible);
    }

    public void addVisibleListener(final EventListener listener)
    {
        bindVisible(listener);
    }

    public void removeVisibleListener(final EventListener listener)
    {
        visibleListeners.removeListener(listener);
    }
}
