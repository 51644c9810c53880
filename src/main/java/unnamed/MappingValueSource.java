package unnamed;

/**
 * A control that shows a modulation mapping: the value and the mapping as text at a point.
 */
public interface MappingValueSource {
  String valueText(double x, double y);

  String mappingText(double x, double y);
}
