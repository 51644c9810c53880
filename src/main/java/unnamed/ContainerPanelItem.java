package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An item of a container panel: its header widget, its child widgets and the panel it belongs to.
 */
public class ContainerPanelItem extends Component
{
  private Object headerWidget;
  private Object childWidgets;
  protected Object panel;

  public ContainerPanelItem()
  {
  }

  public com.drarovan.ramona.core.Group getHeaderWidget()
  {
    return (com.drarovan.ramona.core.Group) headerWidget;
  }

  public com.drarovan.ramona.core.Group getChildWidgets()
  {
    return (com.drarovan.ramona.core.Group) childWidgets;
  }

  public Object getPanel()
  {
    return panel;
  }
}
