package unnamed;

/**
 * The type of the remote controls of a remote controls page, as the property that holds them
 * names its element type.
 */
public final class RemoteControlDescriptor {

    public static final RemoteControlDescriptor INSTANCE = new RemoteControlDescriptor();

    private RemoteControlDescriptor() {
    }

    @Override
    public String toString() {
        return "remote_control";
    }
}
