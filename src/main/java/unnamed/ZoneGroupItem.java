package unnamed;

/**
 * One entry of the zone group list of a multisample editor: a zone group, or (for a null zone)
 * the entry that stands for all zones.
 */
public class ZoneGroupItem extends Component {
  private final MultisampleZoneGroupsWidget owner;
  private final ZoneHolder zone;

  public static ZoneGroupItem create(MultisampleZoneGroupsWidget owner, ZoneHolder zone) {
    return new ZoneGroupItem(owner, zone);
  }

  protected ZoneGroupItem(MultisampleZoneGroupsWidget owner, ZoneHolder zone) {
    this.owner = owner;
    this.zone = zone;
  }

  public MultisampleZoneGroupsWidget getOwner() {
    return owner;
  }

  /** The group shown, or null for the all-zones entry. */
  public ZoneHolder getZone() {
    return zone;
  }

  private String title;

  /** Sets the text shown on the entry. */
  public void setTitle(String title) {
    this.title = title;
    repaint();
  }
}
