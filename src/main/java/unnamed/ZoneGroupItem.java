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

  /** The text the entry shows: its title, else the name of its group. */
  public String getTitle() {
    return title != null ? title : zone instanceof ZoneGroup ? ((ZoneGroup) zone).getName() : "";
  }

  /** As large as its text, with a margin. */
  @Override
  protected com.drarovan.base.geom.LongSize measure() {
    final com.drarovan.base.geom.LongSize text = measureText(getTitle());
    return new com.drarovan.base.geom.LongSize(text.getWidth() + 8, text.getHeight() + 4);
  }

  /** Draws the text in a button's frame, filled while the entry is selected. */
  @Override
  protected void paint(com.drarovan.graphics.GraphicsContext graphics) {
    super.paint(graphics);
    TextButton.paintButton(graphics, this, getTitle(), selected);
  }

  private boolean selected;

  /** The strip selects the entries of the groups selected in it. */
  @Override
  protected void setSelected(boolean selected) {
    super.setSelected(selected);
    this.selected = selected;
  }
}
