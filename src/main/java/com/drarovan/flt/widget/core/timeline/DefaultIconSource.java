/*
 * Sets a painter's text and tooltip at once; other components only repaint, and tooltips change
 * nothing on them.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.ControlPainter;
import unnamed.FontStyle;
import unnamed.IconSource;

/**
 * Hands a control painter its text and tooltip directly; fonts only repaint it.
 */
public class DefaultIconSource implements IconSource {

    @Override
    public void applyText(final Component element, final String text) {
        // Text is stored only on a ControlPainter, but every element is repainted.
        if (element instanceof ControlPainter)
            ((ControlPainter) element).setText(text);
        element.repaint();
    }

    @Override
    public void applyTooltip(final Component element, final String tooltip) {
        if (element instanceof ControlPainter)
            ((ControlPainter) element).setDescription(tooltip);
    }

    /**
     * A font is not stored here; the element is only repainted.
     */
    @Override
    public void applyFont(final Component element, final FontStyle font) {
        element.repaint();
    }
}
