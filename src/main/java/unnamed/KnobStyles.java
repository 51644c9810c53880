package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The knob styles of a theme by name. A theme without a default knob style draws its knobs in the
 * standard one.
 */
public class KnobStyles extends HashMap<String, Object> {

    public KnobStyles() {
    }

    public KnobStyles(final Map<String, Object> styles) {
        if (styles != null) {
            putAll(styles);
        }
    }

    public KnobStyle getDefault() {
        final Object style = get("Default");
        return style instanceof KnobStyle ? (KnobStyle) style : KnobStyle.DEFAULT;
    }
}
