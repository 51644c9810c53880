package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties a clip keeps besides its range and loop: its grid (with the offset the grid
 * lines start at), its meter code, and the bindings of its parameters to those of a track.
 */
public class ClipProperties
{
  /** The clip's grid: where its lines start. */
  public static class Grid
  {
    private TimeValue offset;

    public TimeValue getOffset()
    {
      return offset;
    }

    public void setOffset(final TimeValue offset)
    {
      this.offset = offset;
    }
  }

  private final Grid grid = new Grid();
  private final Map<Object, Object> bindings = new LinkedHashMap<>();
  private int meter;

  public Grid getGrid()
  {
    return grid;
  }

  public int getMeter()
  {
    return meter;
  }

  public void setMeter(final int meter)
  {
    this.meter = meter;
  }

  /** Binds a parameter of the clip to one of a track. */
  public void bind(final Object clipParameter, final Object trackParameter)
  {
    bindings.put(clipParameter, trackParameter);
  }

  /** The track parameter the clip parameter is bound to, or null. */
  public Object getBinding(final Object clipParameter)
  {
    return bindings.get(clipParameter);
  }

  /** Drops every binding (a copied clip that has no source track keeps none). */
  public void clearBindings()
  {
    bindings.clear();
  }
}
