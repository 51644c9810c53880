/*
 * Describes the arranger track mixer section type as a single shared descriptor with a fixed name
 * and id. It names ArrangerTrackMixerSection as the widget class, keeps it out of the panel, and
 * builds its default and timeline models by direct construction.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class ArrangerTrackMixerSectionWidget extends ControlTrackSectionDescriptor {
  public static final ArrangerTrackMixerSectionWidget INSTANCE = new ArrangerTrackMixerSectionWidget();

  private ArrangerTrackMixerSectionWidget() {
    super("arranger_track_mixer_section_widget", 3099);
  }

  @Override
  public void onActivate() {
    this.setIcon(ControlTrackSectionDescriptor.ICON);
  }

  @Override
  protected void addChildren(List $) {
    super.addChildren($);
  }

  @Override
  public void createDefaults() {
    super.createDefaults();
  }

  @Override
  public boolean isVisibleInPanel() {
    return false;
  }

  @Override
  public Class getWidgetClass() {
    return ArrangerTrackMixerSection.class;
  }

  @Override
  public String getResourcePath() {
    return "core/track/section";
  }

  /**
   * The bare constructor skips create's init and postInit, so groupMode and horizontal stay false
   * and the widget fields stay null.
   */
  protected ArrangerTrackMixerSection createTrackMixer() {
    return new ArrangerTrackMixerSection();
  }

  @Override
  protected AbstractTimelineBase createTimelineModel() {
    return createTrackMixer();
  }

  @Override
  protected Group createDefaultModel() {
    return createTrackMixer();
  }
}
