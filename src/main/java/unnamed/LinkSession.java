package unnamed;

/**
 * The state of the tempo-sharing (Link) session a transport takes part in: how many peers are in
 * it and the tempo it shares. Edits of the shared tempo are set here and seen by its listeners.
 */
public class LinkSession {

    private final ValueCell peerCount = new ValueCell(Integer.valueOf(0));
    private final ValueCell tempo;

    public LinkSession(final double tempo) {
        this.tempo = new ValueCell(Double.valueOf(tempo));
    }

    /** The number of peers, as a value to show. */
    public Listenable peerCount() {
        return peerCount;
    }

    public void setPeerCount(final int count) {
        peerCount.setValue(Integer.valueOf(count));
    }

    /** The tempo of the session, as a value to show. */
    public Listenable tempo() {
        return tempo;
    }

    public double getTempo() {
        return ((Number) tempo.getValue()).doubleValue();
    }

    public void setTempo(final double bpm) {
        tempo.setValue(Double.valueOf(bpm));
    }
}
