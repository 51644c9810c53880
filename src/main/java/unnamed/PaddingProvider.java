package unnamed;

/**
 * Source of the padding that a padded box takes on.
 */
public interface PaddingProvider {

    Padding getPadding();
}
