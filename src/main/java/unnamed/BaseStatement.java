package unnamed;

import java.io.IOException;

/**
 * Base for statement nodes; copy and clone both route to copy2.
 */
abstract class BaseStatement extends AbstractNode {
    
    abstract void generate(LlvmWriter w) throws IOException, LocatedException;
    
    abstract void emit(LlvmWriter w) throws IOException;

    
    /**
     * Default resolution is the node itself; simplify delegates here.
     */
    public BaseStatement resolve() throws LocatedException {
        return this;
    }
    
    boolean isConstant() {
        return false;
    }
    
    /**
     * The copy of this statement. Statements override this or copyStatement, its other name; each
     * one falls back on the other.
     */
    public BaseStatement copy2() {
        return copyStatement();
    }

    public BaseStatement copyStatement() {
        return copy2();
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        return resolve();
    }
    
    @Override
    public AbstractNode copy() {
        return copy2();
    }
    
    @Override
    public Object clone() {
        return copy2();
    }
}
