package unnamed;

/**
 * An expression reference of a clip: the third kind of item a clip's content (GroupTrack2) holds,
 * beside automation points and audio events, moved with them when the content is rebuilt.
 */
public interface ExpressionRef {
}
