/*
 * Represents a shuffle_vector expression, which builds a new vector from elements picked out of
 * two source vectors by a list of constant indices. execute type-checks both operands and computes
 * the result vector type, and its length is the number of mask indices. getOperation returns that
 * type and is null until execute has run. simplify2 simplifies the operands and the result type.
 * evaluate emits both operands and then passes the result type, their values and the mask to
 * LlvmWriter.shuffleVector. write prints the expression back as source, with the mask indices
 * after the two operands.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import com.drarovan.base.io.CodeWriter;

public class ShuffleVectorExpr extends ExpressionNode {

    private ExpressionNode vectorA;
    private ExpressionNode vectorB;
    /**
     * Holds the mask indices as Long values, in the order they appear in the source and in the
     * result vector.
     */
    private final List mask;
    /**
     * Assigned only in execute, so getOperation, simplify2 and evaluate all depend on execute
     * having run first.
     */
    private LlvmVectorType result2;

    ShuffleVectorExpr(ExpressionNode vectorA, ExpressionNode vectorB, List mask) {
        this.vectorA = vectorA;
        this.vectorB = vectorB;
        this.mask = mask;
    }

    @Override
    int getPrecedence() {
        return 2;
    }

    @Override
    DataType getOperation() {
        return result2;
    }

    @Override
    public ExpressionNode duplicate() {
        // The copy shares the same mask list with the original and keeps its location. The result
        // type is not carried over, so the copy must run execute again.
        final ShuffleVectorExpr f = new ShuffleVectorExpr(vectorA.duplicate(), vectorB.duplicate(), mask);
        f.setLocation(getLocation());
        return f;
    }

    @Override
    public void setScope(CodeScope s) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(s);
        vectorA.setScope(getScope());
        vectorB.setScope(getScope());
    }

    @Override
    protected void execute() throws LocatedException {
        // Wrapping replaces the field itself, so simplify2, evaluate and write later work on the
        // wrapper rather than on the parsed operand.
        vectorA = new ValueWrapper(vectorA);
        vectorA.run();
        vectorB = new ValueWrapper(vectorB);
        vectorB.run();
        if (!(vectorA.getOperation() instanceof LlvmVectorType)) {
            throw new VectorTypeRequiredException(vectorA);
        }
        if (!(vectorB.getOperation() instanceof LlvmVectorType)) {
            throw new VectorTypeRequiredException(vectorB);
        }
        final LlvmVectorType vectorTypeA = (LlvmVectorType) vectorA.getOperation();
        final LlvmVectorType vectorTypeB = (LlvmVectorType) vectorB.getOperation();
        if (vectorTypeA.getLength() != vectorTypeB.getLength()) {
            throw new LocatedException("shuffle_vector requires both vector to be of the same size ("+vectorTypeA.getLength()+" != "+vectorTypeB.getLength());
        }
        if (!vectorTypeA.getElementType().equals(vectorTypeB.getElementType())) {
            throw new TypeMismatchException(vectorTypeA.getElementType(),vectorTypeB.getElementType(), getLocation());
        }
        // An empty mask is rejected, so the result vector always has at least one element.
        if (mask.size() < 1) {
            throw new LocatedException("shuffle_vector requires at least a mask of one index");
        }
        // indices may address the elements of both input vectors
        final long maskLimit = ((long) vectorTypeA.getLength()) * 2;
        for (Iterator<Long> maskIndex = mask.iterator(); maskIndex.hasNext();) {
            Long index = (Long)maskIndex.next();
            // For two 4-element inputs, maskLimit is 8 and indices 0 to 7 pass. An index of 8 or a
            // negative index throws. The cast above requires every mask element to be a Long.
            if (index < 0 || maskLimit <= index) {
                throw new LocatedException("shuffle vector requires the index to be in the range 0.." + (maskLimit - 1), getLocation());
            }
        }
        // The result length comes from the mask and not from the inputs. Two 4-element vectors
        // with the mask 0, 5 give a 2-element vector of the shared element type.
        result2 = new LlvmVectorType(vectorTypeA.getElementType(),new IntConstant(mask.size()));
        result2.setScope(getScope());
        result2.setLocation(getLocation());
        result2.run();
    }

    @Override
    void emit(LlvmWriter llvmwriter) {

    }

    @Override
    public ExpressionNode simplify2() throws LocatedException {
        vectorA = vectorA.simplify2();
        vectorB = vectorB.simplify2();
        // This throws a NullPointerException unless execute has already assigned result2.
        result2 = result2.resolveCopy();
        return this;
    }

    @Override
    public void write(CodeWriter code) throws IOException {
        code.print("shuffle_vector(");
        vectorA.write(code);
        code.print(", ");
        vectorB.write(code);
        for (Iterator<Long> maskIt = mask.iterator();maskIt.hasNext();) {
            final Long index = maskIt.next();
            code.print(", ");
            code.print(index.toString());
        }
        code.print(")");
    }

    @Override
    protected TypedName evaluate(LlvmWriter w) throws IOException, LocatedException {
        // Operand A is emitted before operand B, and their values are read back through getResult
        // for the shuffle.
        vectorA.evaluate(w);
        vectorB.evaluate(w);
        result = w.shuffleVector(result2,vectorA.getResult(),vectorB.getResult(),mask);
        return result;
    }

    @Override
    public BaseStatement copy2() {
        return duplicate();
    }

    @Override
    public BaseStatement resolve() throws LocatedException {
        ExpressionNode node = (ExpressionNode) simplify2();
        return node;
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        ExpressionNode node = (ExpressionNode) simplify2();
        return node;
    }

    @Override
    public AbstractNode copy() {
        return duplicate();
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
