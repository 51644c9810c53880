package unnamed;

/**
 * The tool part of a browser's state, seen as its view model.
 */
public interface ToolState extends ViewModel {
}
