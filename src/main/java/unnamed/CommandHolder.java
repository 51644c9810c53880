package unnamed;

/**
 * A command that a project holds while it is pending, such as a drag in progress; the project runs and lets go of it. The hooks do nothing unless a command needs them.
 */
public abstract class CommandHolder extends Batch {
    private final Project project;

    protected CommandHolder(final Project project) {
        this.project = project;
    }

    public Project getProject() {
        return project;
    }

    /** The name of the command's undo step when the project runs it as its pending command. */
    public String getName() {
        return null;
    }

    /** Runs the command; a track command may fail with a TrackException. */
    protected void execute() throws TrackException {
    }

    /** Applies the command's change. */
    public void perform() {
    }

    /** Takes the command's change back. */
    public void revert() {
    }

    /** Called when the project lets go of the command. */
    public void onDetach() {
    }

    /** Starts the sound that the command previews. */
    public void startVoice() {
    }

    /** Stops the sound that the command previews. */
    public void stopVoice() {
    }
}
