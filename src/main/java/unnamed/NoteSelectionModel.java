package unnamed;

/**
 * The selection of a note editor, with the switches its toolbar binds: micro pitch editing,
 * lane resizing, preview, and whether the selection is locked.
 */
public abstract class NoteSelectionModel extends SelectionModel {
    private final BooleanSetting2 microPitchEditing = new BooleanSetting2(false);
    private final BooleanSetting2 locked = new BooleanSetting2(false);
    private final FoldModeValue foldMode = new FoldModeValue();
    private final BooleanSetting2 laneResize = new BooleanSetting2(false);
    private final BooleanSetting2 canResize = new BooleanSetting2(true);
    private final BooleanSetting2 previewEnabled = new BooleanSetting2(false);

    protected NoteSelectionModel() {
    }

    public BooleanSetting2 getMicroPitchEditing() {
        return microPitchEditing;
    }

    public BooleanSetting2 getLocked() {
        return locked;
    }

    public FoldModeValue getFoldMode() {
        return foldMode;
    }

    public BooleanSetting2 getLaneResize() {
        return laneResize;
    }

    public BooleanSetting2 getCanResize() {
        return canResize;
    }

    public BooleanSetting2 getPreviewEnabled() {
        return previewEnabled;
    }

    public abstract SelectionSource getSelectionSource();

    public abstract FooterModel getFooter();

    /** Selects the notes of the channel; with extend, they are added to the selection. */
    public abstract void selectChannel(int channel, boolean extend);
}
