package unnamed;

/**
 * A running command that slides clip contents.
 */
public abstract class SlideCommand extends CommandHolder {

    protected SlideCommand(final Project project) {
        super(project);
    }
}
