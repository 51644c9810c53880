package unnamed;

/**
 * TODO
 */
public class MetadataNotifier {
}
