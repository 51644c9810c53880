/*
 * Callback for a preset result: success casts it to ProjectFileLoader and writes it to the stored
 * file, attached to the component. Failure shows the preset error dialog with the exception's
 * localized message.
 */
package unnamed;

import java.io.File;

final class PresetFileSaver implements Callback2
{

    final File file;
    final Component component;

    PresetFileSaver(File file, Component component)
    {
        this.file = file;
        this.component = component;
    }

    public void writePreset(ProjectFileLoader document)
    {
        DocumentWriter.write(document, file).attachTo(component);
    }

    @Override
    public void onError(Exception e)
    {
        ErrorDialogs.show(component, "error_creating_preset_to_save", new Object[]{e.getLocalizedMessage()});

    }

    @Override
    public void onResult(Object result)
    {
        writePreset((ProjectFileLoader) result);
    }
}
