/*
 * Display factory under type id 1805, labelled Axes. The generic entry casts the value to
 * AxesValue and returns an AxesView built from it, and the widget listener goes unused.
 */
package unnamed;

public class AxesDisplayFactory extends DisplayFactory {

    @Override
    public int getTypeId() {
        return 1805;
    }

    public Component createDisplay(AxesValue param, WidgetListener widgetListener) {
        return AxesView.create(param);
    }

    @Override
    public String getLabel() {
        return "Axes";
    }

    @Override
    public Component createDisplayGeneric(Value param, WidgetListener widgetListener) {
        return createDisplay((AxesValue) param, widgetListener);
    }

}
