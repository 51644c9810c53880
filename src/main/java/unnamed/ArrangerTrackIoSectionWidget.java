/*
 * Describes the arranger track I/O section type as one shared descriptor with a fixed name and id.
 * It names ArrangerTrackIoSection as its widget class, hides it from the panel, and builds its
 * default and timeline models by direct construction.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class ArrangerTrackIoSectionWidget extends IoTrackSectionDescriptor {
  public static final ArrangerTrackIoSectionWidget INSTANCE = new ArrangerTrackIoSectionWidget();

  private ArrangerTrackIoSectionWidget() {
    super("arranger_track_io_section_widget", 2801);
  }

  @Override
  public void onActivate() {
    this.setIcon(IoTrackSectionDescriptor.ICON);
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
    return ArrangerTrackIoSection.class;
  }

  @Override
  public String getResourcePath() {
    return "core/track/section";
  }

  /**
   * Uses the bare constructor, so these models skip create's init and postInit, have no model and
   * keep useCompactLayout false.
   */
  protected ArrangerTrackIoSection createTrackIo() {
    return new ArrangerTrackIoSection();
  }

  @Override
  protected AbstractTimelineBase createTimelineModel() {
    return createTrackIo();
  }

  @Override
  protected Group createDefaultModel() {
    return createTrackIo();
  }
}
