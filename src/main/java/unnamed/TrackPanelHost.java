package unnamed;

public interface TrackPanelHost {

    /** TrackPanelBase's paddedBoxType facet (D1: covariant in the implementer). */
    Object paddedBoxType();

    /** TrackPanelBase's asPaddedBox facet (D1: covariant in the implementer). */
    Object asPaddedBox();

    /** TrackPanelBase's editorStyleType facet (D1: covariant in the implementer). */
    Object editorStyleType();
}
