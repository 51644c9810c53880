/*
 * Text context type for QueuedMatrixAction values in the track category. It has a shared instance,
 * and a protected constructor lets subtypes supply their own name and type id.
 */
package unnamed;

import java.util.List;

public class QueuedMatrixActionType extends TextContext {

    public static final QueuedMatrixActionType INSTANCE = new QueuedMatrixActionType();

    private QueuedMatrixActionType() {
        super("queued_matrix_action", 99);

    }

    protected QueuedMatrixActionType(String name, int typeId) {
        super(name, typeId);
    }

    @Override
    public void initFlags() {
        // The flags are taken from the default flags of the stream settings.
        setFlags(this.allStream().getSettings().getDefaultFlags());
    }

    @Override
    protected void setFlags(List flags) {
        super.setFlags(flags);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public Class getValueClass() {
        return QueuedMatrixAction.class;
    }

    @Override
    public String getCategory() {
        return "track";
    }
}
