package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Group;

import unnamed.EventListener;
import unnamed.ListenerSupport;

/**
 * The settings of one control surface: its category and label, and whether it is enabled and
 * visible. The listeners bound to a setting hear each change of it; an expression bound to a
 * setting is told of it the same way, and once when it is bound.
 */
public class ControlSurfaceSetting extends Group
{
    String category;
    String label;
    boolean enabled = true;
    boolean visible = true;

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
        expression.eventOccurred(label);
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
        expression.eventOccurred(Boolean.valueOf(enabled));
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
        expression.eventOccurred(Boolean.valueOf(visible));
    }
}
