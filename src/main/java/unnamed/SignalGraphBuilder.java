package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the graph of signal flow: nodes and the connections between them. Depths count the
 * connections on the longest path that leads to a node.
 */
public class SignalGraphBuilder
{
  private final List<Object> nodes = new ArrayList<>();
  private final Map<Object, List<Object>> inputs = new HashMap<>();
  private final boolean includesInactive;

  public SignalGraphBuilder(final boolean includesInactive)
  {
    this.includesInactive = includesInactive;
  }

  /** Whether inactive parts, such as inactive sends, are built too. */
  public boolean includesInactive()
  {
    return includesInactive;
  }

  public void addNode(final Object node)
  {
    if (node != null && !nodes.contains(node)) {
      nodes.add(node);
    }
  }

  public List<Object> getNodes()
  {
    return nodes;
  }

  /** Connects the output of from to the input of to. */
  public void connect(final Object from, final Object to)
  {
    if (from == null || to == null) {
      return;
    }
    addNode(from);
    addNode(to);
    inputs.computeIfAbsent(to, k -> new ArrayList<>()).add(from);
  }

  /** The length of the longest path of connections that ends at the node. */
  public int depthOf(final Object node)
  {
    return depth(node, new ArrayList<>());
  }

  /** The depth of the node, or 0 when it is not in the graph and zeroIfMissing is set. */
  public int depthOfFrom(final Object node, final boolean zeroIfMissing)
  {
    if (!nodes.contains(node)) {
      return zeroIfMissing ? 0 : -1;
    }
    return depthOf(node);
  }

  private int depth(final Object node, final List<Object> path)
  {
    final List<Object> from = inputs.get(node);
    if (from == null || path.contains(node)) {
      return 0;
    }
    path.add(node);
    int max = 0;
    for (final Object f : from) {
      max = Math.max(max, depth(f, path) + 1);
    }
    path.remove(path.size() - 1);
    return max;
  }
}
