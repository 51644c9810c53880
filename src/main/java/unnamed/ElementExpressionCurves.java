package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The expression curves of one clip element, by expression name, in the order they were made.
 */
public class ElementExpressionCurves implements ExpressionCurves {

    private final Map<String, ValueCurve> curves = new LinkedHashMap<>();

    @Override
    public List getCurves() {
        return new ArrayList<>(curves.values());
    }

    @Override
    public ValueCurve getCurve(final String name, final boolean create) {
        ValueCurve curve = curves.get(name);
        if (curve == null && create) {
            curve = new ExpressionCurve(name);
            curves.put(name, curve);
        }
        return curve;
    }
}
