/*
 * Abstract item with a position, size, channel and index given at construction. It can push new
 * coordinates and a new size onto the instrument note it renders.
 */
package unnamed;

public abstract class AbstractPositionedItem extends CommandHolder {

    private double posX;
    private double posY;
    /**
     * size and channel are final; posX, posY and index are assigned only in the constructor.
     */
    private final double size;
    private int index;
    private final int channel;

    public AbstractPositionedItem(final double posX, final double posY, final int channel, final int index,
                                  final double size, final Project project) {
        super(project);
        this.posX = posX;
        this.posY = posY;
        this.channel = channel;
        this.index = index;
        this.size = size;
    }

    public abstract InstrumentNote getRenderable();

    public abstract TimelineContext getSettings();

    /**
     * Writes X, Y and size onto the note returned by getRenderable(), which must not be null.
     */
    public void applyPosition(final double valueX, final double valueY, final int newChannel, final int newIndex,
                              final double newSize) {
        final InstrumentNote renderable = getRenderable();
        assert Asserts.verify(renderable != null);
        renderable.setPosX(valueX);
        renderable.setPosY(valueY);
        renderable.setSize(newSize);
    }

    public double getPosX() {
        return posX;
    }

    public double getPosY() {
        return posY;
    }

    public double getSize() {
        return size;
    }

    public int getChannel() {
        return channel;
    }

    public int getIndex() {
        return index;
    }

  // Hooks its subclass overrides.

  public abstract void onAttach();
}
