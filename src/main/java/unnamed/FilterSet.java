package unnamed;

import java.util.List;

/**
 * A set of filters applied together.
 */
public interface FilterSet {

  List getFilters();

  /** Replaces the filters with the given ones. */
  void setFilters(java.util.Collection filters);
}
