/*
 * Builds a CurveView for a curve value. The view takes its curve type, title and style from the
 * value, and its editor area is bound to the value with the value's editor hint.
 */
package unnamed;

public class CurveDisplayFactory extends DisplayFactory {

    @Override
    public int getTypeId() {
        return 1722;
    }

    public Component createDisplay(CurveValue param, WidgetListener widgetListener) {

        final ParameterOwner curveParam = param.getOwner();
        final CurveView curve = CurveView.create(param.getCurveType());

        curve.setTitle(param.getTitle());

        // Only owners that are CurveSource give the view a model; other owners leave it without
        // one.
        if (curveParam instanceof CurveSource) {
            curve.setModel((CurveModel) curveParam);
        }

        final EditorArea track = curve.getEditorArea();

        bindEditor(curve, track, param, param.getEditorHint());

        curve.setStyle(param.getStyle());
        return curve;
    }

    @Override
    public String getLabel() {
        return "Curve";
    }

    @Override
    public Component createDisplayGeneric(Value param, WidgetListener widgetListener) {
        return createDisplay((CurveValue) param, widgetListener);
    }


}
