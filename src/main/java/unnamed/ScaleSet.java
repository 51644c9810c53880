package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The value scales by name that knobs show their values on; "Default" is the linear scale over the
 * knob's own minimum and maximum.
 */
public class ScaleSet {
    public static final String DEFAULT = "Default";

    private final Map<String, Scale> scales = new LinkedHashMap<String, Scale>();

    public ScaleSet() {
        scales.put(DEFAULT, new LinearScale());
    }

    public Scale getDefaultScale() {
        return scales.get(DEFAULT);
    }

    public Scale get(String name) {
        return scales.get(name);
    }

    public void put(String name, Scale scale) {
        scales.put(name, scale);
    }

    /** Maps a value between minimum and maximum linearly onto 0..1 and back. */
    public static class LinearScale implements Scale {
        public double toNormalized(double value, double minimum, double maximum) {
            if (maximum == minimum) {
                return 0.0;
            }
            return Math.max(0.0, Math.min(1.0, (value - minimum) / (maximum - minimum)));
        }

        public double fromNormalized(double normalized, double minimum, double maximum) {
            return minimum + normalized * (maximum - minimum);
        }
    }
}
