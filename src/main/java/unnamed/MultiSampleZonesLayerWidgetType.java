/*
 * Singleton type descriptor for the multi-sample zones layer widget, registered under a name and
 * numeric id with PeerInput.ROOT as its parent and "atom" as its category. It reports itself as
 * concrete and as having a default, and offers two ways to get an instance: createObject uses the
 * bare constructor, while createDefaultObject and createDefault go through
 * MultiSampleZonesLayerWidget.create.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class MultiSampleZonesLayerWidgetType
     extends PeerInput
{
  public static final MultiSampleZonesLayerWidgetType INSTANCE = new MultiSampleZonesLayerWidgetType();

  private MultiSampleZonesLayerWidgetType() {
    super("multi_sample_zones_layer_widget", 2819);
  }

  @Override
  public void initParents() {
    addParent(PeerInput.ROOT);
  }

  @Override
  protected void collectProperties(List list) {
    super.collectProperties(list);
  }

  @Override
  public void initProperties() {
    super.initProperties();
  }

  @Override
  public Class getWidgetClass() {
    return MultiSampleZonesLayerWidget.class;
  }

  protected MultiSampleZonesLayerWidget newWidget() {
    return new MultiSampleZonesLayerWidget();
  }

  @Override
  public boolean hasDefault() {
    return true;
  }

  public MultiSampleZonesLayerWidget createDefault() {
    return MultiSampleZonesLayerWidget.create();
  }

  @Override
  public boolean isAbstract() {
    return false;
  }

  @Override
  public String getCategory() {
    return "atom";
  }

  @Override
  public Group createDefaultObject() {
    return createDefault();
  }

  @Override
  protected Group createObject() {
    return newWidget();
  }
}
