package unnamed;

/**
 * Marker type that VoiceMarker extends; it declares no members.
 */
public interface VoiceElement {
}
