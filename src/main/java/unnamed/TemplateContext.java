/*
 * Holds per-template state for a preprocessing run: the template and output paths set by
 * beginProcessingTemplateFile, and a property map that getProps hands out by reference, so callers
 * share and can change it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TemplateContext
{
    void beginProcessingTemplateFile( ResourcePath templateFile, ResourcePath outputFile)
    {
        mTemplateFilePath = templateFile;
        mOutputPath = outputFile;
    }

    public Map getProps() { return mProperties; }

    public long getCurrentTimeMillis() { return System.currentTimeMillis(); }

    /**
     * Dereferences the path set by beginProcessingTemplateFile, so calling it before that fails.
     */
    public String getTemplateFilePath() { return mTemplateFilePath.getPath(); }

    public String getOutputPath() { return mOutputPath.getPath(); }

    public void setOutputPath( final String filePath)
    {
        assert PreProcessorAssertions.checkPreProcessor( mOutputPath != null);
        // A leading "/" or an output with no parent replaces the whole path. Otherwise the new
        // path is resolved against the current output's parent, so a relative path names something
        // beside the current output.
        if( filePath.startsWith( "/") || ( mOutputPath.getParent() == null))
        {
            mOutputPath = ResourcePath.of( filePath);
        }
        else
        {
            mOutputPath = mOutputPath.getParent().resolve( filePath);
        }
    }

    public String getOutputName()
    {
        return mOutputPath.getName();
    }

    public void setOutputName( final String outputName)
    {
        if( mOutputPath.getParent() == null)
        {
            mOutputPath = ResourcePath.of( outputName);
        }
        else
        {
            mOutputPath = mOutputPath.getParent().resolve( outputName);
        }
    }

    private ResourcePath mTemplateFilePath;
    private ResourcePath mOutputPath;

    private final Map mProperties = new HashMap();
}
