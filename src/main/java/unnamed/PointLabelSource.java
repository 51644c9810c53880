package unnamed;

/**
 * Where the label of an equaliser point comes from: it gives the label's text.
 */
public interface PointLabelSource {
    String getLabel();
}
