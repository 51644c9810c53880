package unnamed;

/** A note lane of the instrument note matrix: the instances that MatrixInstrumentNoteLaneWidget describes. */
public class MatrixInstrumentNoteLane extends AbstractClipEditorTool
{
  public MatrixInstrumentNoteLane()
  {
  }
}
