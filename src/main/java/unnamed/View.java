package unnamed;

/**
 * A view: an object that shows a part of the model.
 */
public interface View {
}
