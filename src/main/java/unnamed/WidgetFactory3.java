/*
 * Builds pan slider widgets. createWidget casts its argument to ZoneProvider, binds a new
 * PanSliderView to it and refreshes the shared editor session before returning the view.
 */
package unnamed;

class WidgetFactory3 implements ComponentModel
{
    WidgetFactory3(EditorSession session)
    {
        this.session = session;
    }

    public Component createWidgetFor(ZoneProvider zoneProvider)
    {
        PanSliderView panSliderView = PanSliderView.create();
        panSliderView.bind(zoneProvider);
        session.refresh();
        return panSliderView;
    }

    final EditorSession session;

    @Override
    public Component createWidget(Object object)
    {
        return this.createWidgetFor((ZoneProvider) object);
    }
}
