package unnamed;

/**
 * The cursor of a bank of tracks that a timeline widget shows: the selected track of the bank.
 */
public interface TrackBankCursor extends TrackCursor {
}
