package unnamed;

import com.drarovan.ramona.core.ModelInstance;

/** The model of an inspector panel: a panel model that is an instance of a concrete model type. */
public abstract class InspectorPanelModel extends PanelModel implements ModelInstance
{
  protected InspectorPanelModel()
  {
  }
}
