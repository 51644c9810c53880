package unnamed;

/**
 * A layer of a pad controller: it paints the pads from its context and answers pad presses.
 * The controller calls playNextNote on each step, onPad for each press, clearState when the
 * layer is left.
 */
public abstract class PadLayer {

  /** The pads, sequence, root note, note output, transport and host the layer works with. */
  protected final LayerContext context;

  protected PadLayer(LayerContext context) {
    this.context = context;
  }

  /** Forgets what the layer holds while it is shown. */
  protected abstract void clearState();

  /** Repaints the pads for the next step of the sequence. */
  public abstract void playNextNote();

  /** A pad press at column x, row y, with its velocity. */
  public abstract void onPad(int x, int y, int velocity);
}
