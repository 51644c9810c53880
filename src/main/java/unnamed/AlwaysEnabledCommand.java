/*
 * A ToggleWindowAction whose isAlwaysEnabled answers true; both constructors pass their arguments
 * unchanged to the superclass.
 */
package unnamed;

public class AlwaysEnabledCommand extends ToggleWindowAction {

    public AlwaysEnabledCommand(String name, CommandSource source, boolean isRecording) {
        super(name, source, isRecording);
    }

    public AlwaysEnabledCommand(final String commandId, final boolean allowWithPreflightRecording) {
        super(commandId, allowWithPreflightRecording);
    }

    @Override
    public boolean isAlwaysEnabled() {
        return true;
    }
}
