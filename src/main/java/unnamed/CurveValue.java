package unnamed;

/**
 * A curve display's item: the owner whose curve it shows, the curve type, title, editor hint and style.
 */
public interface CurveValue extends Value
{
  ParameterOwner getOwner();

  Object getCurveType();

  String getTitle();

  Object getEditorHint();

  Object getStyle();
}
