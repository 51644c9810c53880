package unnamed;

/**
 * The plug-in host reports that the file is not a plug-in.
 */
public class NotAPluginFileException extends PluginHostException
{
    public NotAPluginFileException( final String message )
    {
        super( message );
    }
}
