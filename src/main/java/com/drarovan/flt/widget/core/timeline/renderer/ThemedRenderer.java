/*
 * Stores a track, a colour and four flags fixed at construction, and derives colours from them
 * through NoteColors. adjustColor blends a base colour with the fadeIn and highlighted flags, and
 * themeColor tints a colour for the track at full strength 1.0. reset does nothing unless a
 * subclass overrides it.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import unnamed.Color3;
import unnamed.Component;

public abstract class ThemedRenderer
    implements Painter
{
    protected final boolean fadeIn;
    protected final boolean fadeOut;
    protected final Color3 color;
    protected final boolean highlighted;
    protected final boolean enabled;
    protected final Component track;

    public ThemedRenderer(final Component track, final Color3 color, final boolean highlighted, final boolean enabled, final boolean fadeIn, final boolean fadeOut) {
        this.track = track;
        this.color = color;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    public void reset() {
    }

    protected Color3 adjustColor(final Color3 base) {
        // Only fadeIn and highlighted take part in the blend; the enabled and fadeOut flags do
        // not.
        return NoteColors.blendBase(this.track, base, this.fadeIn, this.highlighted);
    }

    /** The track's theme colour (its colour source's colour for it); the given colour where it shows none. */
    protected Color3 themeColor(final Color3 base) {
        return NoteColors.applyTint(this.track, base, 1.0F);
    }
}
