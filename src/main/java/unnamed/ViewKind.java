package unnamed;

/**
 * The kind of view the main pane of a layout shows: the arranger, the mixer or the editor. The
 * main pane binds each kind to the slot item that selects it.
 */
public enum ViewKind {
    ARRANGER,
    MIXER,
    EDIT;

    public static ViewKind arrangerKind() {
        return ARRANGER;
    }

    public static ViewKind mixerKind() {
        return MIXER;
    }

    public static ViewKind editKind() {
        return EDIT;
    }
}
