/*
 * Lets generic object-store code read and write an audio clip's stretch mode. The group passed in
 * is cast to AudioClipEvent, so any other kind of group throws ClassCastException. Setting a mode
 * also changes the clip's warp settings to fit that mode, then asks the enclosing Project, if
 * there is one, to refresh.
 */
package unnamed;

import com.drarovan.ramona.core.Gig;

class ClipWarpModeAdapter implements ObjectStore, WarpModeStore
{
    final WarpModeOwner owner;

    ClipWarpModeAdapter(WarpModeOwner owner)
    {
        this.owner = owner;
    }

    public WarpMode getWarpMode(Gig group)
    {
        AudioClipEvent clip = (AudioClipEvent) group;
        return clip.getStretchMode();
    }

    @Override
    public void setWarpMode(Gig group, Object param)
    {
        this.setWarpMode(group, (WarpMode)param);
    }

    @Override
    public Object getWarpModeBoxed(Gig group)
    {
        return this.getWarpMode(group);
    }

    public void setWarpMode(Gig group, WarpMode mode)
    {
        AudioClipEvent clip = (AudioClipEvent) group;
        // The mode is stored before the switch, so a mode with no case below changes only the
        // stretch mode and leaves the warp settings as they are.
        clip.setStretchMode(mode);
        WarpSettings settings = clip.getWarpSettings();
        switch(mode) {
        case STRETCH:
        case STRETCH_SUBBANDS:
            // Both stretch modes reset the grain size to NORMAL and leave formant preservation
            // alone, while CYCLIC sets both grain size and formants.
            settings.setGrainSize(WarpGrainSize.NORMAL);
            break;
        case ELASTIQUE_PRO:
            settings.setPreserveFormants(true);
            break;
        case SLICE:
            settings.setPreserveFormants(false);
            break;
        case CYCLIC:
            settings.setGrainSize(WarpGrainSize.LARGE);
            settings.setPreserveFormants(false);
            break;
        }
        // A clip that has no Project ancestor is still updated; only the refresh is skipped.
        Project project = (Project) group.getAncestor(Project.class);
        if (project != null) {
            project.scheduleRefresh();
        }
    }

    // The object store operations, handed on to the adapter's own forms of them (D68).

    @Override
    public Object load(final com.drarovan.ramona.core.Group group)
    {
        return this.getWarpModeBoxed((Gig) group);
    }

    @Override
    public void store(final com.drarovan.ramona.core.Group group, final Object object)
    {
        this.setWarpMode((Gig) group, object);
    }
}
