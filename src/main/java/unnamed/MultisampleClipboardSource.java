package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.SampleOrigin;
import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;

/**
 * The clipboard sample source of a multisample: the selection of its zone groups (a single
 * selected group is the parent of zones made from dropped samples) and where the samples on the
 * clipboard come from.
 */
public class MultisampleClipboardSource implements ClipboardSampleSource {

    private final ItemSelection selection;
    /** Where the samples come from; none until samples from a known origin are taken. */
    private SampleOrigin origin;

    public MultisampleClipboardSource(final ItemSelection selection) {
        this.selection = selection;
    }

    @Override
    public ItemSelection getSelection() {
        return selection;
    }

    @Override
    public SampleOrigin getOrigin() {
        return origin;
    }

    /** The samples' origin, which the insertion point spreads them over. */
    @Override
    public SampleSource getClipboardSample() {
        return origin;
    }
}
