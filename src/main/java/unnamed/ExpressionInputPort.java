package unnamed;

/**
 * An input port that takes the expressions of notes (per-note pitch, timbre and pressure) along
 * with the notes of a note input.
 */
public class ExpressionInputPort extends InputPort
{
  protected ExpressionInputPort()
  {
  }

  public static ExpressionInputPort create()
  {
    return new ExpressionInputPort();
  }
}
