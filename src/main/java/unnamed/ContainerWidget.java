package unnamed;

/** A widget that holds other widgets. */
public abstract class ContainerWidget extends com.drarovan.flt.widget.core.timeline.EditorState
{
  protected ContainerWidget()
  {
  }
}
