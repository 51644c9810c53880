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

  /** The group as saved in a multisample: a copy that later edits do not change. */
  public ZoneGroup serialize(PresetRef presetRef) {
    return copy();
  }

  /** The zone of the group with the id given, its place in the group; null when there is none. */
  public Zone findZone(int zoneId) {
    return zoneId >= 0 && zoneId < zones.size() ? zones.get(zoneId) : null;
  }
}
