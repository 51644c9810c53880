package unnamed;

public class CopyClipsState {
}
