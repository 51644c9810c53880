package unnamed;

/**
 * A string held as an object: its text is the object's label, which can be set with undo and
 * observed. Shown as a label, it reads as its text.
 */
public class StringValue extends StringValueObject implements TextValue
{
  public StringValue()
  {
  }

  public StringValue(final Object text)
  {
    label = String.valueOf(text);
  }

  /** A new, empty value. */
  public static StringValue of()
  {
    return new StringValue();
  }

  public String get()
  {
    return label;
  }

  @Override
  public String getText()
  {
    return label;
  }

  @Override
  public boolean isObservable()
  {
    return true;
  }

  /** A string value's source text is its text. */
  @Override
  public String getSourceText()
  {
    return label;
  }

  /** The text, as an Object for callers that treat values alike. */
  public Object getValue()
  {
    return label;
  }

  /** Sets the text (with undo, when an undo step is open). */
  public void setValue(final Object text)
  {
    setLabelUndoable(String.valueOf(text));
  }

  @Override
  public String toString()
  {
    return label;
  }
}
