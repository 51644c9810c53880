package unnamed;


import com.drarovan.ramona.core.ValueKey;
class WidgetFactory4 implements ComponentModel {
    final HostContext host;

    WidgetFactory4(HostContext c) {
        this.host = c;
    }

    /**
     * Every widget gets the "Borderless" style and a fixed key, and its value binding uses the
     * host controller.
     */
    public Component buildWidget(WidgetSpec wp) {
        ControlPainter pp = ControlPainter.create();
        pp.setLabel(wp.getLabel());
        pp.setStyle((PainterStyle)this.host.getTheme().getStyles().get("Borderless"));
        pp.setKey(new ValueKey(171L));
        pp.setHandler(new WidgetSpecClickHandler(this, wp));
        EditorDelegate.bind(pp.getBinding(), new ValueBinding(this.host.controller, wp));
        return pp;
    }

    @Override
    public Component createWidget(Object wp) {
        return buildWidget((WidgetSpec)wp);
    }
}
