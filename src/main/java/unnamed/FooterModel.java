package unnamed;

/**
 * The model of the footer an editor panel shows under its content.
 */
public interface FooterModel {
}
