package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A multisample as saved: its type, descriptive fields, and the nodes of its zone groups and
 * zones (groups first, since zones refer to their group by index).
 */
public class MultisampleNode implements ContainerState, DocumentNode {
  private final String typeName;
  private final String name;
  private final String category;
  private final String creator;
  private final String keywords;
  private final String description;
  private final List zoneGroups = new ArrayList();
  private final List zones = new ArrayList();

  public static MultisampleNode create(String typeName, String name, String category, String creator, String keywords, String description) {
    return new MultisampleNode(typeName, name, category, creator, keywords, description);
  }

  protected MultisampleNode(String typeName, String name, String category, String creator, String keywords, String description) {
    this.typeName = typeName;
    this.name = name;
    this.category = category;
    this.creator = creator;
    this.keywords = keywords;
    this.description = description;
  }

  /** Adds the node of a zone group (a ZoneGroup) or of a zone. */
  public void addNode(Object node) {
    if (node instanceof ZoneGroupNode) {
      zoneGroups.add(node);
    } else {
      zones.add(node);
    }
  }

  public String getTypeName() {
    return typeName;
  }

  public String getName() {
    return name;
  }

  public String getCategory() {
    return category;
  }

  public String getCreator() {
    return creator;
  }

  public String getKeywordsText() {
    return keywords;
  }

  public String getDescriptionText() {
    return description;
  }

  public List getZoneGroups() {
    return zoneGroups;
  }

  public List getZones() {
    return zones;
  }

  /** The node itself when it is of the type asked for; a saved multisample has no other parts. */
  @Override
  public <T> T lookup(Class<T> type) {
    return type.isInstance(this) ? type.cast(this) : null;
  }

  @Override
  public <T> T getComponent(Class<T> type) {
    return lookup(type);
  }

  /** A saved multisample is a document of its own: it has no parent. */
  @Override
  public com.drarovan.ramona.core.Group getParent() {
    return null;
  }
}
