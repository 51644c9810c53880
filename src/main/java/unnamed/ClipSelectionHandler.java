package unnamed;

/**
 * What changes the clip selection when the clips of an edit are written.
 */
interface ClipSelectionHandler {
}
