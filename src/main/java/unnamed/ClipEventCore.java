package unnamed;

public class ClipEventCore {
    public static final ClipEventCore STOPPED = new ClipEventCore();
}
