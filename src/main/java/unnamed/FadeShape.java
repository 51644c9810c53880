package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * Type of the fade of an audio event. A slope fade follows the gain curve that the fade's
 * curvature bends (see FadeMath).
 */
public enum FadeShape implements EnumValue {
    SLOPE("slope");

    private final String label;

    FadeShape(final String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
