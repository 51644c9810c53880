/*
 * A bounce task for launcher clips. Construction creates one binding per launcher clip, pairing
 * the clip with a target file in the session folder. When progress starts, buildSettings turns
 * those bindings into a BounceSettings keyed by each clip's content. The fixed name "Bounce
 * Launcher Clips" also serves as the bounce name.
 */
package unnamed;

import java.io.File;
import java.util.List;

class BounceLauncherClips extends AbstractAudioClipBinding
{

    BounceLauncherClips(final ClipboardPasteTarget2 bt)
    {
        super(bt);
        final ProjectFolder dir = this.getSession().getFolder();
        for (final ClipEditorBase audioClip : (List<ClipEditorBase>) bt.getLauncherClips())
        {
            String name = audioClip.getName();
            // An empty clip name falls back to the clip's default name. Example: a clip named Kick
            // maps to the file name converted from "Kick" followed by "-bounce", resolved in the
            // session folder.
            if (name.isEmpty())
            {
                name = audioClip.getClip().getDefaultName();
            }
            final File file = dir.resolve(com.drarovan.base.io.FileUtils2.toFileName(name) + "-bounce");
            this.addBinding(new ClipBounceEntry(audioClip, file));
        }
    }

    protected RenderSettings buildSettings()
    {
        BounceSettings settings = new BounceSettings();
        for (ClipBounceEntry binding : (List<ClipBounceEntry>) this.getBindings())
        {
            // The cast requires each bound editor's context to be a ClipContent. Entries are added
            // in binding order.
            settings.put((ClipContent) binding.getEditor().getContext(), binding.getFile());
        }
        return settings;
    }

    @Override
    public String getName()
    {
        return "Bounce Launcher Clips";
    }

    @Override
    protected TaskSettings startProgress()
    {
        return this.buildSettings();
    }

    @Override
    public String getBounceName()
    {
        return this.getName();
    }
}
