package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of lanes of a timeline that shows the expressions of notes: its lane nodes in order, the clips they
 * belong to, and the highest order and level among the nodes, kept while tracking is on.
 */
public abstract class AbstractLaneGroup extends com.drarovan.ramona.core.Group implements LaneStore {
    /** The object the group belongs to, as it is attached. */
    protected Object document;
    protected boolean tracksHighestOrder = true;
    protected boolean tracksMaxLevel = true;
    protected int highestOrder;
    protected int maxLevel;
    private TimeUnitFormat timeUnitFormat;
    private final List<ExpressionLaneNode> laneNodes = new ArrayList<>();
    private final ClipList clipList = new ClipList();
    private boolean created;

    protected void initializeLaneGroup(TimeUnitFormat format) {
        super.initialize();
        timeUnitFormat = format;
    }

    /** Empties the lane nodes and clips and resets the cached extremes. */
    protected void initializeMembers() {
        laneNodes.clear();
        clipList.getItems().clear();
        highestOrder = 0;
        maxLevel = 0;
    }

    public void finishCreation() {
        created = true;
    }

    /** Whether the group is set up and the cached extremes match its nodes. */
    public boolean isValid() {
        if (!created && document == null) {
            return false;
        }
        for (final ExpressionLaneNode node : laneNodes) {
            if ((tracksHighestOrder && node.getOrder() > highestOrder) || (tracksMaxLevel && node.getLevel() > maxLevel)) {
                return false;
            }
        }
        return true;
    }

    public TimeUnitFormat getTimeUnitFormat() {
        return timeUnitFormat;
    }

    @Override
    public void attach(final Object key, final com.drarovan.ramona.core.Group parent) {
        super.attach(key, parent);
        document = parent;
    }

    /** The object the group belongs to, or null while it belongs to none. */
    public Object getOwner() {
        return document;
    }

    public List<ExpressionLaneNode> getLaneNodes() {
        return laneNodes;
    }

    public ClipList getClipList() {
        return clipList;
    }

    /** Takes over the lane nodes and clips of the other group. */
    public void copyFrom(com.drarovan.ramona.core.Group otherObject) {
        final AbstractLaneGroup other = (AbstractLaneGroup) otherObject;
        laneNodes.clear();
        laneNodes.addAll(other.laneNodes);
        clipList.getItems().clear();
        clipList.getItems().addAll(other.clipList.getItems());
        timeUnitFormat = other.timeUnitFormat;
        recomputeHighestOrder();
        recomputeMaxLevel();
    }

    public void readFrom(com.drarovan.ramona.serial.ObjectReader reader) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
        super.read(reader);
    }

    /** Hook run once the whole document is read, when owners can be resolved. */
    public void finishReading(com.drarovan.ramona.serial.ObjectReader reader) {
        recomputeHighestOrder();
        recomputeMaxLevel();
    }

    protected abstract Track3 getTrackDescriptor();

    public boolean isExpressionLaneGroup() {
        return false;
    }

    /** Adds the objects the group holds; the base holds none beyond what subclasses add. */
    protected void collectChildren(List m0Registrations) {
    }

    public abstract ClipTimelineContext getClipTimelineContext();

    public void addLaneNode(ExpressionLaneNode child, int pos) {
        laneNodes.add(Math.max(0, Math.min(pos, laneNodes.size())), child);
        if (tracksHighestOrder) {
            highestOrder = Math.max(highestOrder, child.getOrder());
        }
    }

    protected void removeLaneNode(ExpressionLaneNode child, int pos, boolean abandon) {
        if (pos >= 0 && pos < laneNodes.size() && laneNodes.get(pos) == child) {
            laneNodes.remove(pos);
        } else {
            laneNodes.remove(child);
        }
    }

    protected void recomputeHighestOrder() {
        highestOrder = 0;
        for (final ExpressionLaneNode node : laneNodes) {
            highestOrder = Math.max(highestOrder, node.getOrder());
        }
    }

    protected void recomputeMaxLevel() {
        maxLevel = 0;
        for (final ExpressionLaneNode node : laneNodes) {
            maxLevel = Math.max(maxLevel, node.getLevel());
        }
    }

    protected abstract ExpressionLaneNode findLaneNode(Locator locator);

    protected abstract ExpressionLaneNode findLaneNodeForTarget(ModulationTarget modulationTarget);

    public abstract MidiNoteTarget getNoteTarget();

    public abstract TimelineContext getTimelineContext();

    /**
     * The clips whose note expressions the group shows.
     */
    public static final class ClipList {
        private final List items = new ArrayList();

        public List getItems() {
            return items;
        }

        public int getCount() {
            return items.size();
        }
    }

    /** The group's content: the clips whose note expressions it shows. */
    public ClipList getContent() {
        return clipList;
    }

    // The group as a lane store: its lane nodes are its lanes.

    public java.util.List getLanes() {
        return laneNodes;
    }

    /** The lanes of the target: the lane node of a modulation target, when the group has one. */
    public java.util.Collection collectLanes(final Object target) {
        if (target instanceof ModulationTarget) {
            final ExpressionLaneNode node = findLaneNodeForTarget((ModulationTarget) target);
            if (node != null) {
                return java.util.Collections.singletonList(node);
            }
        }
        return java.util.Collections.emptyList();
    }

    /** Removes the lane node; the group itself has no listeners to tell, whatever notify says. */
    public void remove(final Object lane, final boolean notify) {
        final ExpressionLaneNode node = (ExpressionLaneNode) lane;
        removeLaneNode(node, laneNodes.indexOf(node), false);
    }
}
