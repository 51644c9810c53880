/*
 * Component model that builds a ControlPainter for each widget spec. The painter gets the spec's
 * label, the theme's "Borderless" style, a fixed value key and a click handler, and its binding is
 * tied to the host controller.
 */
package unnamed;


import com.drarovan.ramona.core.ValueKey;
class WidgetFactory4 implements ComponentModel {
    final HostContext host;

    WidgetFactory4(HostContext host) {
        this.host = host;
    }

    public Component buildWidget(WidgetSpec spec) {
        ControlPainter painter = ControlPainter.create();
        painter.setLabel(spec.getLabel());
        // The cast assumes the theme's "Borderless" entry is a PainterStyle.
        painter.setStyle((PainterStyle)this.host.getTheme().getStyles().get("Borderless"));
        painter.setKey(new ValueKey(171L));
        painter.setHandler(new WidgetSpecClickHandler(this, spec));
        EditorDelegate.bind(painter.getBinding(), new ValueBinding(this.host.controller, spec));
        return painter;
    }

    @Override
    public Component createWidget(Object spec) {
        // A spec that is not a WidgetSpec throws ClassCastException.
        return buildWidget((WidgetSpec)spec);
    }
}
