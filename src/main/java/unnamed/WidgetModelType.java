package unnamed;

/**
 * The widget model type kind, named by the getWidgetModelType() accessors that return it; it has no
 * members of its own (an interface, so one type singleton can be several kinds). The parameter
 * descriptor base that MatrixNoteLaneWidget extends is WidgetModelDescriptor.
 */
public interface WidgetModelType
{
}
