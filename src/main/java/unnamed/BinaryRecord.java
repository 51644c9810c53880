package unnamed;

/**
 * A record read from a block of bytes, starting at an offset; parsing checks that the record lies
 * within the block.
 */
public abstract class BinaryRecord
{
  private byte[] data;
  private int offset;
  private boolean valid;

  protected BinaryRecord()
  {
  }

  protected void load(final byte[] data)
  {
    this.data = data;
    valid = false;
  }

  protected void setOffset(final int offset)
  {
    this.offset = offset;
  }

  /** Checks the record: the data must be loaded and the offset must lie within it. */
  public void parse()
  {
    valid = data != null && offset >= 0 && offset <= data.length;
  }

  public boolean isValid()
  {
    return valid;
  }
}
