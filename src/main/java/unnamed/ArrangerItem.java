package unnamed;

/**
 * A clip of the arranger picked in a time selection: it makes the clip that a launcher slot gets
 * when the selection is copied there.
 */
public interface ArrangerItem {

    /**
     * A new clip, attached nowhere, with this clip's content; the filter picks, by their locators,
     * the automation lanes the new clip keeps.
     */
    ClipEditorBase createClip(LaneFilter filter);
}
