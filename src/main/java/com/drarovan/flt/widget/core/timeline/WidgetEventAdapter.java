/*
 * Applies label properties to widgets by casting each element to LabelledContainer and setting its
 * text colour, icon, tooltip, fill colour, font or text. The font style argument is not read; the
 * font always comes from the target panel's application theme default font.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ChangeEvent2;
import unnamed.Color2;
import unnamed.Component;
import unnamed.FontSpec;
import unnamed.FontStyle;
import unnamed.IconSource;
import unnamed.LabelledContainer;

class WidgetEventAdapter implements IconSource {

    final HeaderPanel target;

    WidgetEventAdapter(final HeaderPanel target) {
        this.target = target;
    }

    @Override
    public void applyTextColor(final Component element, final ChangeEvent2 source) {
        widgetOf(element).setTextColor((Color2) source);
    }

    @Override
    public void applyIcon(final Component element, final ChangeEvent2 source) {
        widgetOf(element).setIcon(source);
    }

    @Override
    public void applyTooltip(final Component element, final String source) {
        // An empty tooltip leaves the widget's tooltip unchanged, and a null one throws
        // NullPointerException.
        if (!source.isEmpty()) {
            widgetOf(element).setTooltip(source);
        }
    }

    @Override
    public void applyFillColor(final Component element, final ChangeEvent2 source) {
        widgetOf(element).setFillColor((Color2) source);
    }

    @Override
    public void applyFont(final Component element, final FontStyle source) {
        widgetOf(element).setFont((FontSpec) target.getApplication().getTheme().getDefaultFont());
    }

    @Override
    public void applyText(final Component element, final String source) {
        widgetOf(element).setText(source);
    }

    LabelledContainer widgetOf(final Component element) {
        // Any element that is not a LabelledContainer makes this cast throw ClassCastException.
        return (LabelledContainer) element;
    }
}
