package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Base of the lanes of a track that are bound to one target through a locator.
 */
public abstract class AbstractLane extends com.drarovan.ramona.core.Group {
    public void accept(LaneVisitor visitor) {
        visitor.visit(this);
    }

    protected abstract LayoutInfo createLayout();
    public abstract PresetCollection getValueMode();
    protected abstract void refreshOwner();
    protected abstract void deleteAll();
    public abstract void clearArrangementAutomation();
    protected abstract void flattenClip(OwnerReference clip);
    protected abstract void flattenAutomation();
    protected abstract List sampleAutomation(OwnerReference clip);
    public void validate() throws InvariantFailedException {
    }

    protected abstract void moveTo(int offset);
}
