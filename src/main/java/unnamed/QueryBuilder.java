package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A query over a model: the root object and the paths of the attributes to watch below it.
 */
public class QueryBuilder {
  private final Object root;
  private final List<String> paths;

  public QueryBuilder(Object root, String... paths) {
    this.root = root;
    this.paths = Collections.unmodifiableList(Arrays.asList(paths));
  }

  public Object getRoot() {
    return root;
  }

  public List<String> getPaths() {
    return paths;
  }
}
