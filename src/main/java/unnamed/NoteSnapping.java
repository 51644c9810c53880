package unnamed;

/**
 * Snaps the positions of note edits to the grid of the clip.
 */
public final class NoteSnapping
{
  private NoteSnapping()
  {
  }

  /**
   * The end position snapped to the nearest line of the grid; a grid is given as a time grid or
   * as its line spacing, and without one the position stays as it is.
   */
  public static double snapEnd(final Object grid, final double position, final NoteEditTarget target)
  {
    if (grid instanceof TimeGrid)
      return ((TimeGrid) grid).snap(position);
    final double spacing = grid instanceof Number ? ((Number) grid).doubleValue() : 0.0;
    if (!(spacing > 0.0))
      return position;
    return Math.round(position / spacing) * spacing;
  }
}
