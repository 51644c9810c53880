/*
 * Clipboard item for a chosen set of note channels of one NoteClip, where each set bit of a 16-bit
 * mask is one channel. It reports its project through the owning clip, and both insertion-point
 * visits return null.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

public class NoteChannelsClipItem extends PackSourceBase
    implements com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor, com.drarovan.flt.document.core.iface.clipboard.ClipboardBase
{

    private final NoteClip owner;
    private final int channelMask;

    public NoteChannelsClipItem(NoteClip clip, int channelMask)
    {
        assert ClipboardChecks.check(clip != null);
        // The mask must select at least one channel and fit in the low 16 bits; for example,
        // 0x0005 selects two channels.
        assert ClipboardChecks.check(channelMask != 0);
        assert ClipboardChecks.check((channelMask & 0xFFFF) == channelMask);
        owner = clip;
        this.channelMask = channelMask;
    }

    @Override
    public String getActivationCode()
    {
        // Picks the label by the number of set bits: 0x0005 has two, which gives the plural.
        return Integer.bitCount(channelMask) <= 1 ? "Clip Note Channel" : "Clip Note Channels";
    }

    public Project refresh()
    {
        return owner.getProject();
    }

    @Override
    public Target3 visitClipLauncher(ClipLauncherClipInsertionPoint insertionpoint, HeaderContext headercontext)
    {
        return null;
    }

    @Override
    public Target3 visitArranger(ArrangerClipInsertionPoint insertionpoint, HeaderContext headercontext)
    {
        return null;
    }

    @Override
    public com.drarovan.flt.document.core.iface.ProjectDocument resume()
    {
        return refresh();
    }

}
