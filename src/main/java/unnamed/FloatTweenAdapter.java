/*
 * Tween that fades a drum pad grid's opacity, from its current value toward 1.0 when fading in or
 * 0.0 otherwise, with 0.3 passed as the tween length. Each step stores the amount and repaints the
 * grid. On finish, it clears the grid's fadeTween reference.
 */
package unnamed;

final class FloatTweenAdapter extends ValueTween
{
    public FloatTweenAdapter(final DrumPadGrid grid, final boolean fadeIn)
    {
        super(grid.opacity, fadeIn ? 1.0 : 0.0, 0.3);
        this.owner = grid;
    }
    
    @Override
    protected void setAmount(final double amount)
    {
        assert Assertions3.check(amount >= 0.0);
        this.owner.opacity = (float)amount;
        this.owner.repaint();
    }
    
    @Override
    protected void onFinished(final boolean animating)
    {
        super.onFinished(animating);
        // The grid must still hold this tween as its fadeTween when it finishes.
        assert Assertions3.check(this.owner.fadeTween == this);
        this.owner.fadeTween = null;
    }
    
    final DrumPadGrid owner;
}
