package unnamed;

import java.util.List;

/**
 * A set of filters applied together.
 */
public interface FilterSet {

  List getFilters();
}
