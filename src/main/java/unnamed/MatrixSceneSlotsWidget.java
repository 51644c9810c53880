/*
 * Hidden widget definition singleton, filed under core/matrix, whose nodes are
 * SceneSlotsWidgetNode. The scene model, the controller model and the settings each come from
 * createNode. Each of these calls therefore yields a new node, not one shared object.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class MatrixSceneSlotsWidget extends WidgetDefinition {

  public static final MatrixSceneSlotsWidget INSTANCE = new MatrixSceneSlotsWidget();

  private MatrixSceneSlotsWidget() {
    super("arranger_matrix_scene_slots_widget", 2924);
  }

  @Override
  public void configure() {
    setBaseType(BASE_TYPE);
  }

  @Override
  protected void collectProperties(List attrs) {
    super.collectProperties(attrs);
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public Class getNodeClass() {
    // Must name the same class that createNode builds.
    return SceneSlotsWidgetNode.class;
  }

  protected SceneSlotsWidgetNode createNode() {
    return new SceneSlotsWidgetNode();
  }

  @Override
  public boolean isVisible() {
    return false;
  }

  @Override
  public String getCategoryPath() {
    return "core/matrix";
  }

  @Override
  protected PaddedBox createSceneModel() {
    // Also used as the controller model and settings factory below; each call makes a separate
    // node.
    return createNode();
  }

  @Override
  protected EditorStyle createControllerModel() {
    return createNode();
  }

  @Override
  protected Group createSettings() {
    return createNode();
  }
}
