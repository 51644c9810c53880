package unnamed;

import com.drarovan.flt.document.core.iface.Device;

/**
 * Base of the panels that show a device's widgets: the device, the list of its tracks, and the
 * parts painted in the panel.
 */
public abstract class WidgetPanelBase extends WidgetGroup
{
  private Device device;
  private WidgetGroup trackList;

  protected WidgetPanelBase()
  {
  }

  protected void init(final Device device)
  {
    this.device = device;
  }

  public Device getDevice()
  {
    return device;
  }

  /** Makes the list the panel shows the device's tracks in. */
  protected void createTrackList()
  {
    trackList = WidgetGroup.ofColumn(0);
    addChild(trackList);
  }

  public WidgetGroup getTrackList()
  {
    return trackList;
  }

  /** The panel around the content for the device: the content in a box. */
  protected Component buildPanel(final Component content, final Device device)
  {
    return PaddedBox.forNodeUniform(content, 0);
  }

  protected void addPaintable(final Component part)
  {
    addChild(part);
  }
}
