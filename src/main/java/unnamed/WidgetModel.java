package unnamed;

/** A widget seen as a model object: every editor bounds component is one. */
public interface WidgetModel extends com.drarovan.flt.widget.core.timeline.RangeWidget
{
}
