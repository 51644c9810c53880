package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The delegate a document view creates to stand for it.
 */
public abstract class ViewDelegate extends AbstractDocumentView2 implements Context2 {

    protected ViewDelegate() {
    }
}
