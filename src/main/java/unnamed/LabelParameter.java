package unnamed;

/**
 * The parameter that holds a label's text.
 */
public interface LabelParameter
{
  String getText();
}
