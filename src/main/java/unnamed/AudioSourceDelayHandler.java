package unnamed;

/**
 * The part of a track that delays its audio source so that it lines up with the other tracks.
 */
public class AudioSourceDelayHandler extends DocumentObject {

    @Override
    public TrackAudioSourceDelay getType() {
        return TrackAudioSourceDelay.INSTANCE;
    }
}
