package unnamed;

public class InsertTracksState {
}
