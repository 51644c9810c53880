package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ProcessorLookup;

/**
 * A container that follows a selection among its children: the node in focus, the selected node
 * within it, and entries that show the parameters of the current node. Subclasses say which
 * children they take and how the selection moves.
 */
public abstract class SelectionContainer extends Group
{
  private final List<ParameterEntry> entries = new ArrayList<>();
  private final List<Group> children = new ArrayList<>();
  private String name;
  private boolean enabled;
  private boolean tracking = true;
  private boolean selectionFlag;
  private boolean initialized;
  /** The node in focus. */
  protected TypedNode focusedNode;
  /** The selected node, or null. */
  protected TypedNode selectedNode;

  protected SelectionContainer()
  {
  }

  protected void initContainer(final String name, final boolean enabled)
  {
    this.name = name;
    this.enabled = enabled;
  }

  protected void initState()
  {
    selectedNode = null;
    selectionFlag = false;
  }

  protected void configure()
  {
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  public String getName()
  {
    return name;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public Project getProject()
  {
    return findAncestor(Project.class);
  }

  protected ProcessorLookup getProcessorLookup()
  {
    return getLookup();
  }

  // ---- children ----

  protected abstract boolean acceptsChild(Group child);

  /** Adds a child the container takes; false when it does not take it. */
  public boolean addChild(final Group child)
  {
    if (!acceptsChild(child)) {
      return false;
    }
    children.add(child);
    onChildChanged(child);
    return true;
  }

  public void removeChild(final Group child)
  {
    if (children.remove(child)) {
      onChildRemoved(child);
      if (child == selectedNode) {
        onSelectedRemoved(child);
      }
    }
  }

  protected void onChildChanged(final Group child)
  {
  }

  protected void onChildRemoved(final Group child)
  {
  }

  protected void onParentChanged(final Group newParent)
  {
    updateSelectionFromParent();
  }

  protected abstract void onSelectedRemoved(Group selected);

  protected abstract Lane getChildLane(Group child);

  // ---- selection ----

  public boolean isTracking()
  {
    return tracking;
  }

  public void setTracking(final boolean tracking)
  {
    this.tracking = tracking;
  }

  /** The node in focus. */
  public TypedNode getCurrentNode()
  {
    return focusedNode;
  }

  /** Focuses a node; a selected node is dropped when it is no longer the focused one. */
  public void selectNode(final TypedNode node)
  {
    focusedNode = node;
    if (selectedNode != null && selectedNode != node) {
      setSelected(null);
    }
    for (final ParameterEntry entry : entries) {
      entry.setTarget(node);
    }
  }

  /** Focuses a slot of a group: the typed node the slot stands for. */
  public void selectNode(final Source slot)
  {
    selectNode(slot.getNode());
  }

  protected void setSelected(final TrackBase node)
  {
    selectedNode = (TypedNode) node;
    onSelectionChanged(selectedNode);
  }

  protected void onSelectionChanged(final TypedNode selected)
  {
  }

  protected abstract boolean hasSelection();

  protected abstract void updateSelectionFromParent();

  protected abstract void selectFirstChild();

  protected abstract void selectCurrentDevice();

  protected abstract Group getCurrentDevice();

  protected void setSelectionFlag(final boolean flag)
  {
    selectionFlag = flag;
  }

  public boolean getSelectionFlag()
  {
    return selectionFlag;
  }

  // ---- entries ----

  public List getEntries()
  {
    return Collections.unmodifiableList(entries);
  }

  protected void addEntry(final ParameterEntry entry)
  {
    entries.add(entry);
  }

  public abstract EntryHandle createEntry(String id, String label, EntryWidgetFactory widgetFactory);

  public void checkInvariants() throws InvariantFailedException
  {
    if (selectedNode != null && !children.contains(selectedNode) && selectedNode != focusedNode) {
      throw new InvariantFailedException("selected node is neither a child nor in focus");
    }
  }
}
