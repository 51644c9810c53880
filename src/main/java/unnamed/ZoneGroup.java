package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * A named, coloured group of zones in a multisample.
 */
public class ZoneGroup extends Group implements ZoneHolder, ZoneTarget, ZoneGroupNode {
  /** Marker handed to onPropertyChanged when a group changed. */
  public static final Object changeMarker = new Object();

  private String name;
  private Object color;
  private Object params;
  private final List<Zone> zones = new ArrayList<>();
  private MultisampleZoneGroup owner;

  /** A group coloured from the given palette parameters. */
  public static ZoneGroup create(String name, ColorPalette params) {
    final ZoneGroup group = new ZoneGroup(name, null);
    group.setParams(params);
    return group;
  }

  /** A group of the given colour. */
  public static ZoneGroup create(String name, Object color) {
    return new ZoneGroup(name, color);
  }

  protected ZoneGroup(String name, Object color) {
    this.name = name;
    this.color = color;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Object getColor() {
    return color;
  }

  public Object getParams() {
    return params;
  }

  public void setParams(Object params) {
    this.params = params;
  }

  public List<Zone> getZones() {
    return zones;
  }

  public void addZone(Zone zone) {
    zones.add(zone);
  }

  /** A group of the same name, colour and parameters, without zones. */
  public ZoneGroup copy() {
    final ZoneGroup copy = new ZoneGroup(name, color);
    copy.params = params;
    copy.owner = owner;
    return copy;
  }

  public void setOwner(MultisampleZoneGroup owner) {
    this.owner = owner;
  }

  @Override
  public MultisampleZoneGroup getGroup() {
    return owner;
  }

  @Override
  public boolean isAllZones() {
    return false;
  }

  @Override
  public String describe() {
    return name;
  }

  // The group as the clip item of a zone group insertion point (the group pasted zones go into).

  /** The project the group's multisample lies in, or null. */
  @Override
  public com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
    return owner != null ? owner.findInstance(com.drarovan.flt.document.core.iface.ProjectDocument.class) : null;
  }

  /** The node the group's multisample sits in, or null. */
  @Override
  public TypedNode getNode() {
    return owner != null ? owner.findInstance(TypedNode.class) : null;
  }

  /** The object the group's multisample belongs to, or null. */
  @Override
  public com.drarovan.ramona.core.Context2 getRootObject() {
    return owner != null ? owner.findInstance(com.drarovan.ramona.core.Context2.class) : null;
  }

  /** Whether the zone its multisample plays now is one of the group's zones. */
  @Override
  public boolean isPlaying() {
    if (!(owner instanceof ZoneGroupContainer)) {
      return false;
    }
    final ValuePair played = ((ZoneGroupContainer) owner).getZonePlayedValue();
    final ZoneProvider provider = played != null ? played.getFirst() : null;
    return provider != null && zones.contains(provider.getZone());
  }

  /** The group's place in the strip: its index among its multisample's groups (-1 outside one). */
  @Override
  public double getPosition() {
    return owner != null ? owner.indexOfGroup(this) : -1;
  }

  /** A copy of the group (same name, colour and parameters) for the place. */
  @Override
  public Object copyAt(double position, int lane, boolean enabled) {
    return copy();
  }

  /** The group as saved in a multisample: a copy that later edits do not change. */
  public ZoneGroup serialize(PresetRef presetRef) {
    return copy();
  }

  /** The zone of the group with the id given, its place in the group; null when there is none. */
  public Zone findZone(int zoneId) {
    return zoneId >= 0 && zoneId < zones.size() ? zones.get(zoneId) : null;
  }
}
