package unnamed;

import java.util.Collection;

/**
 * Slides the contents of clips by an amount through the clip action; reverting slides them back.
 */
public class SlideActionImpl extends SlideAction {
    private final Collection clips;
    private final AbstractClipAction owner;

    public SlideActionImpl(final Prj project, final Collection clips, final double amount, final AbstractClipAction owner) {
        super(project, amount);
        this.clips = clips;
        this.owner = owner;
    }

    @Override
    public Object getTarget() {
        return this.clips;
    }

    @Override
    public void perform() {
        this.owner.shiftClipContents(this.clips, this.amount, this);
    }

    @Override
    public void revert() {
        this.owner.shiftClipContents(this.clips, -this.amount, this);
    }
}
