package unnamed;

public interface NoteLayerRenderer {
}
