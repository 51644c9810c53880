package unnamed;

/**
 * The plug-in host reports that the plug-in is built for another processor architecture.
 */
public class WrongArchitectureException extends PluginHostException
{
    public WrongArchitectureException( final String message )
    {
        super( message );
    }
}
