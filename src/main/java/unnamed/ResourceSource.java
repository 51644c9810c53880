package unnamed;

import com.drarovan.ramona.core.Reference;

import java.util.Map;

/**
 * The resources of a device: its panels, which can be added, duplicated and removed, its context
 * menu and inspector, and the ids its elements use.
 */
public interface ResourceSource
{
  int getPanelCount();

  Panel getPanel(int index);

  /** The list of panels, as the panel chooser shows it. */
  Object getPanelList();

  /** Appends a new panel with the given name. */
  void addPanel(String name);

  /** Appends a copy of panel. */
  void duplicatePanel(Panel panel);

  void removePanel(Panel panel);

  Reference getContextMenu();

  Reference getInspector();

  /** Puts every id used more than once into duplicates, mapped to the element name; with all set, puts every id. */
  void collectIds(boolean all, Map duplicates);

  /** The object of the given class that this source belongs to, or null. */
  Object getObject(Class type);

  /** The item the source edits. */
  ResourceItem getItem();

  /** The objects of the source by id (value atoms, modulation groups and the like). */
  Map getSourceMap();

  /** The source whose resources are stored (as a show state names its core); the dialog reads its sheet from it. */
  ResourceSource getCore();

  /** The spreadsheet the source's resources are exchanged through, as a reference a dialog row edits. */
  Reference getSheet();
}
