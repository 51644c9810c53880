package unnamed;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * A track as a node of the track tree and of the binding slots: its identity, name and file,
 * the slots it describes, and its selection and owner.
 */
public interface TrackNode extends Target {

    UUID getId();

    String getName();

    void setName(String name);

    /** The name as it is shown to the user. */
    String getDisplayName();

    File getFile();

    FolderPath getFolderPath();

    long getTimestamp();

    long getLength();

    Object getFormat();

    List<SlotDescription> getSlotDescriptions();

    void addItem(Object item);

    void setSelected(boolean selected);

    void setOwner(Object owner);
}
