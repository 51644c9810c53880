package unnamed;

/**
 * Exposes separate audio, CV and gate outputs, each one as a FileBrowserSource.
 */
public interface OutputPortProvider extends ViewContextMarker
{

   FileBrowserSource getAudioOutput();

   FileBrowserSource getCvOutput();

   FileBrowserSource getGateOutput();

}
