/*
 * Static colour helpers for timeline rendering: tints and fades for clip and note bodies, hover
 * and selection backgrounds, onset markers, labels and lane items. Note colours run through
 * noteColor, which picks a base colour by NoteColorMode (velocity, clip, channel palette or pitch
 * class) and passes it, with velocity and alpha, to fadeColor. The selectColor overloads all end
 * in the Component version, which falls back to backgroundFor.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.AutomationLaneWidget;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TransformingGraphics;

import unnamed.Assertions;
import unnamed.BlendTransform;
import unnamed.Color3;
import unnamed.ColorSource;
import unnamed.Component;
import unnamed.MathUtils;
import unnamed.NoteColorMode;

public class NoteColors {
    public static GraphicsContext maybeShadow(final GraphicsContext context, final boolean needsShadow) {
        // Only a shadowed draw gets a wrapping context; otherwise the caller's context comes back
        // unchanged.
        return needsShadow ? new TransformingGraphics(context, false,
                new BlendTransform(Color3.TRANSPARENT, 0.5D)) : context;
    }

    public static Color3 blendBase(Component component, Color3 col, boolean isSelected, boolean isDeselected) {
        // Example: a colour with saturation 0.8 gives a base with saturation 0.4 at brightness
        // 0.55, which is then mixed 50/50 with the original.
        final Color3 base = Color3.fromHsb(col.getHue(), col.getSaturation() * 0.5F, 0.55F);
        final Color3 clipTint = base.blend(col, 0.5F);
        // Selection pushes the mix halfway toward its own contrast colour.
        if (isSelected) {
            return clipTint.blend(clipTint.contrast(), 0.5F);
        }

        return clipTint;
    }

    public static Color3 transparentFill(final Component component, final Color3 color, final boolean positive,
                                         final boolean negative) {
        // The colour is always black; only the alpha varies, 0.3 when positive and 0.7 otherwise.
        final float p = positive ? 0.3f : 0.7f;
        final Color3 clipTint = new Color3(0f, 0f, 0f, p);
        return clipTint;
    }

    public static Color3 backgroundFor(final Component component, final boolean isHovered, final boolean negative) {
        final boolean isLane = component instanceof AutomationLaneWidget;
        // Automation lanes always get the lighter 0.3 alpha, as hovered items do; everything else
        // gets 0.7.
        final float p = (isHovered || isLane) ? 0.3f : 0.7f;
        final Color3 clipTint = new Color3(0f, 0f, 0f, p);
        return clipTint;
    }

    public static Color3 neutralColor(final Component component, final boolean isHovered, final boolean negative) {
        // Opaque grey, slightly darker (0.75) when hovered or negative.
        float g =  (isHovered || negative) ? 0.75f : 0.8f;
        return new Color3(g, g, g, 1f);
    }

    public static Color3 adjustHue(final Component component, final Color3 value, final boolean isHovered, final boolean negative) {
        // The brightness adjustment is -0.3 times the current brightness, so brighter colours get
        // a larger one: 0.8 gives -0.24 and 0.2 gives -0.06.
        final Color3 clipTint = value.adjustHsb(-10f, 0.2f, value.getBrightness() * -0.3f);
        return isHovered ? clipTint.blend(clipTint.contrast(), 0.7f) : clipTint;
    }

    protected static Color3 applyNone(Component component, Color3 clipTint) {
        return clipTint;
    }

    protected static Color3 applyTint(Component component, Color3 clipTint, final float associated) {
        ColorSource c = component.getColorSource();
        // Falls back to the component's default colour when there is no colour source; an
        // invisible tint leaves the colour as given.
        final Color3 tint = (c != null ? c.colorFor(component) : component.getDefaultColor());
        if (tint.isVisible()) {
            clipTint = clipTint.blend(tint, associated);
        }
        return clipTint;
    }

    public static Color3 selectColor(final Component component, final boolean prebuffered, final boolean hovered,
                                     final boolean selected, final boolean deselected) {
        // The selected flag becomes backgroundFor's hover flag, so a selected item gets the 0.3
        // alpha background; hovered overrides both and gives black.
        return hovered ? Color3.BLACK : backgroundFor(component, selected, deselected);
    }

    public static Color3 highlight(final Color3 color, final boolean a, final boolean b) {
        // a darkens the colour halfway toward black. Otherwise the colour moves toward white by
        // 0.5 when b is set and 0.7 when not, and b then pulls the result 80% toward its contrast
        // colour.
        final Color3 result = a ? color.blend(Color3.BLACK, 0.5F) : color.blend(Color3.WHITE, b ? 0.5f : 0.7F);
        return b ? result.blend(result.contrast(), 0.8f) : result;
    }

    public static Color3 onsetMarkerColor(final AbstractNoteTimeline timeline, final boolean a, final boolean b,
                                          final boolean c, final boolean selectionState, final boolean d,
                                          final double value) {
        // A selected marker is drawn black whatever its value.
        if (selectionState) {
            return Color3.BLACK;
        }
        // Opacity is 0.3 plus value, clamped to [0, 1]: value 0.5 gives 0.8, value 0.9 gives 1.0,
        // and value -0.5 gives 0.
        return timeline.getColorScheme().getColor("Onset Marker Color").resolve(timeline)
                       .withAlpha(MathUtils.clamp(0.3f + (float) value, 0f, 1f));
    }

    public static Color3 fadeColor(Color3 color, final double alpha, final float ofs) {
        // The base keeps the hue, halves the saturation at brightness 0.8, then takes 60% of the
        // input colour back.
        final Color3 base = Color3.fromHsb(color.getHue(), color.getSaturation() * 0.5F, 0.8F).blend(color, 0.6F);
        // The base is mixed 80% toward a shadow-tinted transparent and then blended back toward
        // the base by alpha, so alpha 1 returns the base and alpha 0 the dimmed mix.
        final Color3 clipTint = base.blend(Color3.TRANSPARENT.blend(Color3.SHADOW, 0.3F), 0.8f)
                                    .blend(base, (float) alpha);
        // Only the RGB channels are kept; the final alpha is ofs, not alpha.
        color = new Color3(clipTint.getRed(), clipTint.getGreen(), clipTint.getBlue(), ofs);
        return color;
    }

    public static Color3 paletteColor(final int palette) {
        Color3 result;

        // Indexes 0 to 15 pick a fixed colour; any other index, negatives included, gives white.
        switch (palette) {
            case 0:
                result = new Color3(0.89, 0.29, 0.27);
                break;
            case 1:
                result = new Color3(0.91, 0.56, 0.16);
                break;
            case 2:
                result = new Color3(0.95, 0.81, 0.19);
                break;
            case 3:
                result = new Color3(0.57, 0.75, 0.14);
                break;
            case 4:
                result = new Color3(0.1, 0.66, 0.59);
                break;
            case 5:
                result = new Color3(0.33, 0.68, 0.86);
                break;
            case 6:
                result = new Color3(0.51, 0.57, 0.92);
                break;
            case 7:
                result = new Color3(0.55, 0.42, 0.84);
                break;
            case 8:
                result = new Color3(0.78, 0.35, 0.61);
                break;
            case 9:
                result = new Color3(0.66, 0.65, 0.66);
                break;
            case 10:
                result = new Color3(0.77, 0.53, 0.55);
                break;
            case 11:
                result = new Color3(0.78, 0.62, 0.46);
                break;
            case 12:
                result = new Color3(0.82, 0.78, 0.66);
                break;
            case 13:
                result = new Color3(0.73, 0.78, 0.57);
                break;
            case 14:
                result = new Color3(0.6, 0.76, 0.74);
                break;
            case 15:
                result = new Color3(0.6, 0.69, 0.74);
                break;
            default:
                result = Color3.WHITE;
        }

        final float hue = result.getHue();
        final float saturation = result.getSaturation();
        final float brightness = result.getBrightness();
        // Saturation is raised by 20% and capped at 1, so 0.5 becomes 0.6 and 0.9 becomes 1.0; hue
        // and brightness stay the same.
        return Color3.fromHsb(hue, Math.min(1.2F * saturation, 1.0F), brightness);
    }

    public static Color3 cyclicPaletteColor(final int pitchClass) {
        // Folds pitches onto 12 classes, so 62 gives 2. Java's remainder keeps the sign, so -1
        // stays -1 and falls through to white.
        return pitchClassColor(pitchClass % 12);
    }

    public static Color3 pitchClassColor(final int pitchClass) {
        Color3 result;

        // Classes 0 to 11 map to packed colour constants; anything else is white.
        switch (pitchClass) {
            case 0:
                result = new Color3(-904563457);
                break;
            case 1:
                result = new Color3(262761983);
                break;
            case 2:
                result = new Color3(-631953153);
                break;
            case 3:
                result = new Color3(477275647);
                break;
            case 4:
                result = new Color3(-286577409);
                break;
            case 5:
                result = new Color3(2083224319);
                break;
            case 6:
                result = new Color3(1740325375);
                break;
            case 7:
                result = new Color3(-752469249);
                break;
            case 8:
                result = new Color3(228959999);
                break;
            case 9:
                result = new Color3(-325572353);
                break;
            case 10:
                result = new Color3(1296469247);
                break;
            case 11:
                result = new Color3(-1143263489);
                break;
            default:
                result = Color3.WHITE;
        }
        return result;
    }

    public static Color3 velocityColor(final double velocity) {
        // hue goes from 135 (low velocity) down to 0 (full velocity)
        final double hue = 135.0 - (Math.pow(velocity, 2.0) * 135.0);
        // Saturation starts at 0.25 and reaches 1 at velocity 0.5. Example: velocity 0.3 gives hue
        // 135 - 0.09*135 = 122.85 and saturation 0.7, and velocity 1 gives hue 0.
        final double saturation = Math.min(1.0, 0.25 + velocity * 1.5);
        final Color3 color = Color3.fromHsv((float) hue, (float) saturation, 1);
        return color;
    }

    /**
     * The colour of a note of a clip with the palette colour at paletteIndex, in the colour mode: as
     * noteColor, for the note's channel and key.
     */
    public static Color3 velocityColor(final int paletteIndex, final double velocity, final int channel, final int key,
                                       final float alpha, final NoteColorMode colorMode) {
        // An index outside 0 to 15 becomes white in paletteColor before noteColor sees it.
        return noteColor(paletteColor(paletteIndex), key, channel, velocity, alpha, colorMode);
    }

    public static Color3 noteColor(final Color3 clipColor, final int pitch, final int channel, final double velocity,
                                   final float alpha,
                                   final NoteColorMode colorMode) {
        // In velocity mode the velocity both chooses the hue and sets the fade weight; clipColor,
        // pitch and channel play no part.
        if (colorMode.equals(NoteColorMode.VELOCITY)) {
            return fadeColor(velocityColor(velocity), velocity, alpha);
        } else {
            Color3 baseColor;
            if (colorMode.equals(NoteColorMode.CLIP)) {
                baseColor = clipColor;
            } else if (colorMode.equals(NoteColorMode.NOTE_CHANNEL)) {
                // The channel number indexes the 16-entry palette; channels outside 0 to 15 get
                // white.
                baseColor = paletteColor(channel);
            } else if (colorMode.equals(NoteColorMode.PITCH_CLASS)) {
                // Pitch-class colours repeat every 12 pitches.
                baseColor = cyclicPaletteColor(pitch);
            } else {
                // Unknown modes fail here when assertions are enabled.
                assert Assertions.isTrue(false);
                baseColor = null;
            }

            // Velocity is the fade weight: a higher velocity keeps more of the unfaded base
            // colour.
            return fadeColor(baseColor, velocity, alpha);
        }
    }

    /**
     * The colour of a block's label: the contrast of the block body under it (dark grey for a live
     * clip, else the background), faded halfway into the background for a drag preview.
     */
    public static Color3 labelColor(final Color3 background, final boolean live, final boolean preview) {
        final Color3 body = live ? new Color3(0.25, 0.25, 0.25) : background;
        final Color3 text = body.contrast();
        return preview ? text.blend(background, 0.5F) : text;
    }

    /**
     * The colour of an item on a lane: tinted toward the highlight when selected (30%), and, when
     * drawn as an overlay (muted or not editable), faded halfway into the widget's background.
     */
    public static Color3 itemColor(final com.drarovan.flt.widget.core.timeline.TimelineWidget2 widget,
                                   final Color3 color, final boolean overlay, final boolean selected) {
        Color3 result = color;
        if (selected) {
            result = result.blend(Color3.HIGHLIGHT, 0.3F);
        }
        // Overlay fading runs after the selection tint, so a selected overlay item shows the
        // tinted colour mixed halfway into the background.
        if (overlay) {
            result = result.blend(widget.createBackground(false), 0.5F);
        }
        return result;
    }

    /** As selectColor for the render context a renderer draws for: the component it is, when it is one. */
    public static Color3 selectColor(final com.drarovan.flt.widget.core.timeline.RenderContext context,
                                     final boolean prebuffered, final boolean hovered, final boolean selected,
                                     final boolean deselected) {
        // A context that is not a Component passes null. backgroundFor's instanceof check is then
        // false, so the result depends only on the flags.
        return selectColor(context instanceof Component ? (Component) context : null, prebuffered, hovered, selected,
                deselected);
    }

    /** A timeline widget is both the component and the render context: as selectColor for the component. */
    public static Color3 selectColor(final com.drarovan.flt.widget.core.timeline.TimelineWidget2 widget,
                                     final boolean prebuffered, final boolean hovered, final boolean selected,
                                     final boolean deselected) {
        // The cast assumes the widget is a Component and throws ClassCastException if it is not.
        return selectColor((Component) widget, prebuffered, hovered, selected, deselected);
    }
}
