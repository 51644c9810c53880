/*
 * A document migration that renames properties. Each element of the property list stored under key
 * token 2988 in the main slot is renamed to name token 1133, and each element under 2989 is
 * renamed to 1132. The constructor passes a fixed long and two name tokens to PropertyMigration.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.BadObjectReferenceException;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

import java.util.List;

public class ClipMigration extends PropertyMigration
{
    @Override
    protected void migrate(final DocumentRewriter doc,
            final DocumentRewriter mainSlot)
                    throws BadObjectReferenceException,
    IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        final List hmm = this.getPropertyList(mainSlot, new KeyToken(2988));
        final NameToken hmmNew = new NameToken(1133);
        // Each element must be a DocumentRewriter. An empty list renames nothing.
        for (final Object element : hmm)
        {
            final DocumentRewriter rewriter = (DocumentRewriter) element;
            rewriter.rewriteName(hmmNew);
        }
        final List fmm = this.getPropertyList(mainSlot, new KeyToken(2989));
        final NameToken fmmNew = new NameToken(1132);
        for (final Object element : fmm)
        {
            final DocumentRewriter rewriter = (DocumentRewriter) element;
            rewriter.rewriteName(fmmNew);
        }
    }

    public ClipMigration()
    {
        super(1377698480085L, new NameToken[]{new NameToken(261), new NameToken(191)});
    }
}
