/*
 * Handles a data packet for a session loader by resetting the loader and storing the packet's
 * session. It then loads that session into the loader's root, with the loader's options and
 * progress, between begin and end calls on the progress.
 */
package unnamed;

class SessionLoadCallback extends AbstractLoadCallback
{

    final SessionLoader owner;


    SessionLoadCallback(final SessionLoader sessionLoader, final Project prj,
            final boolean flag)
    {
        super(prj, flag);
        this.owner = sessionLoader;
    }


    public void onDataReceived(final DataPacket packet)
    {
        this.owner.clear();
        this.owner.session = packet.getSession();
        this.owner.getProgress().begin();
        try
        {
            // A TrackException from loading is caught and dropped, so the progress end call below
            // still runs after such a failure.
            this.owner.loader.load(this.owner.session, this.owner.loader.getOptions(),
                    this.owner.getRoot(), this.owner.progress, null, this.owner);
        }
        catch (final TrackException ignored)
        {
            ;
        }
        this.owner.getProgress().end();
    }

}
