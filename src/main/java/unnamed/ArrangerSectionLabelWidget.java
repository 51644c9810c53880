package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Singleton descriptor for ArrangerSectionLabel; it is hidden from the panel.
 */
public class ArrangerSectionLabelWidget extends ControlTrackSectionDescriptor {
  public static final ArrangerSectionLabelWidget INSTANCE = new ArrangerSectionLabelWidget();

  private ArrangerSectionLabelWidget() {
    super("arranger_section_label_widget", 0);
  }

  @Override
  public void onActivate() {
    this.setIcon(ControlTrackSectionDescriptor.ICON);
  }

  @Override
  public boolean isVisibleInPanel() {
    return false;
  }

  @Override
  public Class getWidgetClass() {
    return ArrangerSectionLabel.class;
  }

  @Override
  public String getResourcePath() {
    return "core/track/section";
  }

  /**
   * The returned label is not initialized; its create factory is the only path that runs init.
   */
  protected ArrangerSectionLabel createLabel() {
    return new ArrangerSectionLabel();
  }

  @Override
  protected AbstractTimelineBase createTimelineModel() {
    return createLabel();
  }

  @Override
  protected Group createDefaultModel() {
    return createLabel();
  }
}
