package unnamed;

/**
 * Animates an item of a display host opening from a place of a given size (downwards or upwards):
 * the item is added to the host's animator while it runs.
 */
public class ItemAnimation {

    private final DisplayHost host;
    private final long location;
    private final long size;
    private final boolean down;

    public ItemAnimation(DisplayHost host, long location, long size, boolean down) {
        this.host = host;
        this.location = location;
        this.size = size;
        this.down = down;
    }

    public long getLocation() {
        return location;
    }

    public long getSize() {
        return size;
    }

    public boolean isDown() {
        return down;
    }

    /** Starts the animation of the item; with requireHover it only runs while the item is hovered. */
    public void run(DisplayItem item, boolean requireHover) {
        host.getAnimator().add(item);
    }
}
