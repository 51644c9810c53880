package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The kind of a node of a device's graph, registered under a name and id: the ports it creates
 * and the configuration they are set up with. Kinds with the same name are compatible, so content
 * copied from one node can be pasted onto another of its kind.
 */
public class NodeKind extends ItemKind implements Snapshot, Marker {
  /** The configuration kinds are set up with unless they ask for another. */
  public static final List DEFAULT_CONFIGURATION = Collections.emptyList();

  /** The plain node kind. */
  public static final NodeKind INSTANCE = new NodeKind("node", 0);

  private final String name;
  private final int id;
  private final List configuration = new ArrayList();

  protected NodeKind(String name, int id) {
    super(name, id);
    this.name = name;
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public int getId() {
    return id;
  }

  /** Sets up the ports of the kind. */
  public void initPorts() {
    configure(DEFAULT_CONFIGURATION);
  }

  protected void configure(List configuration) {
    this.configuration.clear();
    this.configuration.addAll(configuration);
  }

  public List getConfiguration() {
    return Collections.unmodifiableList(configuration);
  }

  /** Forgets the configuration. */
  public void resetState() {
    configuration.clear();
  }

  /** The class of the port nodes the kind creates. */
  public Class getPortClass() {
    return Group.class;
  }

  public boolean isReadOnly() {
    return true;
  }

  public String getPortType() {
    return name;
  }

  /** A new node of the kind; the plain kind has no nodes of its own and gives null. */
  protected Group createGroup() {
    return null;
  }

  /** view seen as a node of this kind. */
  public Object convert(NodeView view) {
    return view;
  }

  public boolean isCompatibleWith(NodeKind other) {
    return other != null && name.equals(other.name);
  }
}
