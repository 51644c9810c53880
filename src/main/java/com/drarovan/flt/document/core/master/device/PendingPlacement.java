package com.drarovan.flt.document.core.master.device;

/**
 * A placement of an item on a cell that a replayed command schedules and applies when it is done.
 */
public final class PendingPlacement {
    private final ChainItem item;
    private final int x;
    private final int y;

    private PendingPlacement(final ChainItem item, final int x, final int y) {
        this.item = item;
        this.x = x;
        this.y = y;
    }

    public static PendingPlacement of(final ChainItem item, final int x, final int y) {
        return new PendingPlacement(item, x, y);
    }

    public ChainItem getItem() {
        return item;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /** Puts the item on its cell and adds it to the container unless it holds it already. */
    void apply(final ItemContainer container) {
        item.setX(x);
        item.setY(y);
        if (!container.getChildren().contains(item)) {
            container.addChild(item);
        }
    }
}
