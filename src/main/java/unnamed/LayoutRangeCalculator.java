/*
 * Scroll model for one axis of a drum pad grid, working in grid-index units. Positions are
 * converted through the grid's positionToGrid and indexToPosition. Scroll values are centred by
 * subtracting half the grid model's size. Clamping keeps the view around the grid's range, with
 * three quarters of the total size allowed as overscan. Each scroll refreshes the grid's children.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

class LayoutRangeCalculator extends ScrollModel
{
    public LayoutRangeCalculator(final DrumPadGrid drumPadGrid, final Orientation orientation)
    {
        this.owner = drumPadGrid;
        this.orientation = orientation;
    }
    
    @Override
    public long getCenteredPosition(final long totalSize)
    {
        final GridBounds range = this.owner.getRange();
        final double rangeStartPosition = this.orientation.isHorizontal() ? range.getLeft() : range.getTop();
        final double rangeEndPosition = this.orientation.isHorizontal() ? range.getRight() : range.getBottom();
        final long startIndex = this.owner.positionToGrid(rangeStartPosition, this.orientation);
        // The end index is taken one unit past the range's far edge. Example: start 10, end 30 and
        // total size 8 give (10 + 30) / 2 - 4 = 16.
        final long endIndex = this.owner.positionToGrid(rangeEndPosition + 1.0, this.orientation);
        return (startIndex + endIndex) / 2L - totalSize / 2L;
    }
    
    @Override
    public void onScrolled(final long diff)
    {
        super.onScrolled(diff);
        this.owner.refreshChildren();
    }
    
    @Override
    public long clampScrollCentered(final long currentScroll, final long oldTotalSize, final long newTotalSize, final long oldVisibleSize, final long visibleSize)
    {
        // Rebases the old scroll on the centre, then clamps it against the new sizes. Example:
        // scroll 50, old total 200 and old visible 100 give 50 - 50 = 0.
        final long centeredScroll = currentScroll - (oldTotalSize - oldVisibleSize) / 2L;
        return this.clampScroll(centeredScroll, newTotalSize, visibleSize);
    }
    
    @Override
    public double getMinimumScroll()
    {
        return super.getMinimumScroll();
    }
    
    @Override
    public double getMaximumScroll()
    {
        return super.getMaximumScroll();
    }
    
    @Override
    public double toScrollPosition(final double gridPosition, final double actualPosition)
    {
        // Half the model size is subtracted with integer division, so odd sizes round down.
        return this.owner.positionToGrid(gridPosition, this.orientation) - this.owner.getGridModel().getSize(this.orientation) / 2L;
    }
    
    @Override
    public double fromScrollPosition(final double scrollPosition, final double centeredPosition)
    {
        return this.owner.indexToPosition((long)scrollPosition + this.owner.getGridModel().getSize(this.orientation) / 2L, this.orientation);
    }
    
    @Override
    public long clampScroll(final long virtualScroll, final long actualTotalSize, final long visibleSize)
    {
        // Example: total size 400 gives an overscan of 300, so scroll runs from range start minus
        // 300 to range end minus 400 plus 300.
        final long overscan = 3L * actualTotalSize / 4L;
        final GridBounds range = this.owner.getRange();
        // Without a range, the scroll passes through unclamped.
        if (range == null)
        {
            return virtualScroll;
        }
        if (this.orientation.isHorizontal())
        {
            return MathUtils.clamp(virtualScroll, this.owner.positionToGrid(range.getLeft(), Orientation.HORIZONTAL) - overscan, this.owner.positionToGrid(range.getRight(), Orientation.HORIZONTAL) - actualTotalSize + overscan);
        }
        return MathUtils.clamp(virtualScroll, this.owner.positionToGrid(range.getTop(), Orientation.VERTICAL) - overscan, this.owner.positionToGrid(range.getBottom(), Orientation.VERTICAL) - actualTotalSize + overscan);
    }
    
    private final Orientation orientation;
    final DrumPadGrid owner;
}
