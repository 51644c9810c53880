/*
 * A singleton float widget whose view and core device are both a fresh TrackChannelView from
 * createPanel. Its parameter descriptor is built on first use and cached in a static field.
 * activate fills the widget with DEFAULT_ITEMS_2, while deactivate and populate defer to the base
 * class.
 */
package unnamed;

import java.util.List;

public class TrackOrGroupPropertiesWidget extends FloatWidgetBase
{
  private TrackOrGroupPropertiesWidget()
  {
    super("track_or_track_group_properties_widget", 3225);
  }

  /**
   * Created when the class initializes; getDescriptor passes this same instance into the
   * descriptor.
   */
  public static final TrackOrGroupPropertiesWidget INSTANCE = new TrackOrGroupPropertiesWidget();

  private static Parameter3 cachedDescriptor = null;

  @Override
  public Parameter3 getDescriptor()
  {
    // The descriptor is built on the first call and shared after that. The not_engine option is
    // set only once, at creation.
    if (cachedDescriptor == null) {
      cachedDescriptor = new BasicParameter("selection_properties", 9214, INSTANCE, "float_core.track_or_track_group_properties", "selection_properties", false, 257);

      cachedDescriptor.setOption("not_engine", Boolean.TRUE);
    }

    assert Assertions2.isCodeGenEnabled(cachedDescriptor != null);
    return cachedDescriptor;
  }

  @Override
  protected AbstractTimelineBase createView()
  {
    // The view and the core device are separate TrackChannelView instances, each from its own
    // createPanel call.
    return createPanel();
  }

  @Override
  protected com.drarovan.ramona.core.Group createCoreDevice()
  {
    return createPanel();
  }

  @Override
  public String getEditorPath()
  {
    return "core/detail_editor";
  }

  @Override
  public boolean isCollapsible()
  {
    return false;
  }

  @Override
  public Class getDetailClass()
  {
    return TrackChannelView.class;
  }

  @Override
  public void activate()
  {
    populate(DEFAULT_ITEMS_2);
  }

  @Override
  public void deactivate()
  {
    super.deactivate();
  }

  @Override
  protected void populate(List list)
  {
    super.populate(list);
  }

  protected TrackChannelView createPanel()
  {
    return new TrackChannelView();
  }

}
