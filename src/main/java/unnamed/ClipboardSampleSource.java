package unnamed;

/**
 * A clipboard item that can hand out a sample source.
 */
public interface ClipboardSampleSource extends ClipboardItem {

    com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource getClipboardSample();

    /** The items the samples are put into: one selected zone group is the parent of new zones. */
    ItemSelection getSelection();

    /** Where the samples on the clipboard come from. */
    com.drarovan.flt.document.core.iface.clipboard.sample.SampleOrigin getOrigin();
}
