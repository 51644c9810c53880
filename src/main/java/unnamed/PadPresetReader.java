package unnamed;

import java.util.List;

/**
 * The reader a drum pad preset is read from: the document that holds the presets of the pads,
 * the keys the pads are played on, and the root object of what is read.
 */
public interface PadPresetReader {

    /** The document being read. */
    Document getDocument();

    /** The keys of the pads, in the order of the pads the document holds. */
    int[] getPadKeys();

    /** The root object of what is read. */
    Root getRoot();

    /** A document of pad presets. */
    interface Document {

        /** The presets of the pads that the document holds for the preset, in pad order. */
        List readItem(PresetRef ref);
    }

    /** The root object of a read: it refers to the preset it holds. */
    interface Root {

        PresetRef getChildRef();
    }
}
