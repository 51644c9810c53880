package unnamed;

/**
 * Hears the result of a command that the engine ran: execute gets the result, and finish is
 * called once the command is over.
 */
public abstract class CommandBase {
    private boolean finished;

    /** Handles the command's result. */
    public abstract void execute(CommandResult result);

    /** Called once when the command is over, after any result. */
    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Hands the result over and ends the command. */
    public void complete(final CommandResult result) {
        if (finished) {
            return;
        }
        if (result != null) {
            execute(result);
        }
        finish();
    }
}
