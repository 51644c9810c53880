/*
 * Takes a stored property's reference list, moves its elements one by one into a sorted list, then
 * adds them back in sorted order. Each element is placed by binary search under
 * ReferenceComparator, so the temporary list stays ordered after every insertion. An element of
 * the wrong class becomes a BadObjectReferenceException. The constructor passes a fixed long value
 * and two name tokens to the PropertyMigration base.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.BadObjectReferenceException;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Re-inserts the referenced elements of a property in the order given by ReferenceComparator.
 */
public class SortedReferenceReader extends PropertyMigration {
    private static final KeyToken objectRefId = new KeyToken(543);

    static final KeyToken listRefId = new KeyToken(687);

    static final KeyToken sortRefId = new KeyToken(38);

    @Override
    protected void migrate(DocumentRewriter rewriter, DocumentRewriter targetRewriter) throws BadObjectReferenceException,
        IncorrectPropertyElementTypeException, MissingPropertyElementException {
        // The property is read from the target rewriter as a TimeSelection. A null result leaves
        // nothing to reorder.
        TimeSelection timeSelection = (TimeSelection) this.getProperty(targetRewriter, objectRefId, TimeSelection.class, false);
        if (timeSelection != null) {
            ReferenceComparator referenceComparator = new ReferenceComparator(this);
            ArrayList<ReferenceWrapper> arrayList = new ArrayList<ReferenceWrapper>();
            while (timeSelection.size() > 0) {
                try {
                    ReferenceWrapper referenceWrapper = (ReferenceWrapper) timeSelection.get(0);
                    // A negative result encodes the insertion point as -(point) - 1, so -3 becomes
                    // 2. A non-negative result means an equal element was found, and the new one
                    // is inserted at that element's index.
                    int index = Collections.binarySearch(arrayList, referenceWrapper, referenceComparator);
                    if (index < 0) {
                        index = -(index + 1);
                    }
                    arrayList.add(index, referenceWrapper);
                    // The head is removed only after it has been inserted, so each pass moves
                    // exactly one element.
                    timeSelection.remove(0);
                }
                catch (ClassCastException classCastException) {
                    throw new BadObjectReferenceException(objectRefId, classCastException.getLocalizedMessage());
                }
            }
            for (ReferenceWrapper referenceWrapper : arrayList) {
                timeSelection.add(referenceWrapper);
            }
        }
    }

    public SortedReferenceReader() {
        super(1416325665000L, new NameToken[] { new NameToken(66), new NameToken(206) });
    }
}
