/*
 * Builds LLVM IR text one instruction at a time and hands back each value as a TypedName, which
 * pairs the operand text with its DataType so later instructions can print both. Callers open a
 * function with defineFunction, write allocas while still in the entry block, start further blocks
 * with startBlock and close with endFunction. Scalar and literal constants are pure text and write
 * nothing. String constants become private globals, and non-literal aggregates become chains of
 * insertelement or insertvalue. Comments reach the output only when emitComments is set, except
 * the configuration dump written by writeInstruction.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Emits LLVM IR text through an CodeWriter, handing out SSA temporaries "%1", "%2"... per
 * function. Every method that creates a named value bumps nextTempIndex exactly once after
 * writing, so the numbers in the output stay dense and in emission order.
 */
final class LlvmWriter {

    /**
     * All output, including indentation changes, goes through this writer in call order, so each
     * instruction lands wherever the caller currently is in the function.
     */
    LlvmWriter( final CodeWriter writer ) {
        this.writer = writer;
    }

    private void writeComment( final String comment ) throws IOException {
        assert AssertUtil.check( comment != null );
        assert AssertUtil.check( !comment.isEmpty() );
        // Line feeds are removed because an IR comment runs only to the end of its line, and
        // further lines would not sit behind the semicolon. Callers must pass non-empty text,
        // which writeCommentIfPresent ensures.
        writer.writeLine( "; " + comment.replaceAll( "\n", "" ) );
    }

    private void writeCommentIfPresent( final String comment ) throws IOException {
        // Null and empty text is dropped here so writeComment's assertions never fire; loadAligned
        // relies on this by passing an empty string.
        if( comment == null || comment.isEmpty() ) {
            return;
        }
        writeComment( comment );
    }

    /**
     * Writes the given strings in a human readable form as a comment into the file if the emitComments option is
     * enabled.
     *
     * @param comment string that shall end up as comment in the final llvm source
     */
    public void writeCommentIfEnabled( final String comment ) throws IOException {
        // Off by default, so nothing is written unless setEmitComments(true) was called first.
        if( emitComments ) {
            writeCommentIfPresent( comment );
        }
    }

    public void writeInstruction( final EngineConfig engineConfig ) throws IOException {
        // Unlike writeCommentIfEnabled, this ignores emitComments and always writes the text;
        // toString must not be empty or the assertion in writeComment fails.
        writeComment( engineConfig.toString() );
    }

    public void setEmitComments( final boolean emitComments ) {
        this.emitComments = emitComments;
    }

    public void declareFunction(
            final DataType returnType, final String name, final List<Argument> arguments
    ) throws IOException {
        // Arguments are joined with commas, the first without a separator; two arguments
        // describing as i32 %a and i32 %b give declare T @f(i32 %a, i32 %b).
        writer.write( "declare " + returnType.getDescription() + " @" + name + "(" );
        boolean firstArg = true;
        for( final Argument argument : arguments ) {
            if( firstArg ) {
                firstArg = false;
            } else {
                writer.write( ", " );
            }
            writer.write( argument.describe() );
        }
        writer.writeLine( ")" );
    }

    public void defineFunction(
            final Visibility visibility, final Linkage linkage, final DataType returnType, final String name,
            final List<Argument> args
    ) throws IOException {
        // Marks the header and first block as the entry block, the only place where alloca's
        // assertion passes.
        setInEntryBlock( true );
        writer.write( "define " );
        // An unlisted linkage writes no keyword, which LLVM reads as external.
        switch( linkage ) {
        case PRIVATE:
            writer.write( "private " );
            break;
        case INTERNAL:
            writer.write( "internal " );
            break;
        case WEAK:
            writer.write( "weak " );
            break;
        case EXTERNAL:
            writer.write( "external " );
            break;
        default:
            break;
        }

        writer.write( returnType.getDescription() + " @" + name + "(" );
        boolean firstArg = true;
        for( final Argument argument : args ) {
            if( firstArg ) {
                firstArg = false;
            } else {
                writer.write( ", " );
            }
            writer.write( argument.describe() );
        }
        writer.writeLine( ")" );

        writer.writeLine( "{" );
        writer.indent();
        // Both counters restart after the header, so each body numbers its temporaries from %1 and
        // its metadata ids from 1; the string counter is not reset.
        nextTempIndex = 1;
        metadataCounter = 0;
    }

    public void endFunction() throws IOException {
        // Undoes the indent from defineFunction, so every defineFunction needs exactly one
        // matching endFunction to keep later indentation right.
        writer.unindent();
        writer.writeLine( "}" );
    }

    public TypedName constBool( final boolean value ) {
        // LLVM accepts 1 and 0 as i1 constants, and branchIf recognises exactly these names to
        // fold a known condition.
        return new TypedName( value ? "1" : "0", new BoolType() );
    }

    public TypedName constInt( final DataType intType, final long value ) {
        // The parameter is a plain DataType, so the IntType rule is checked only by this
        // assertion; constIntOfType enforces it through its signature.
        assert AssertUtil.check( intType instanceof IntType );
        return new TypedName( Long.toString( value ), intType );
    }

    public TypedName constNull() {
        return new TypedName( "null", new PointerType2( new Int8Type2() ) );
    }

    public TypedName constIntOfType( final IntType intType, long value ) {
        return new TypedName( Long.toString( value ), intType );
    }

    public TypedName constFloat( final FloatingType fpType, final double value ) {
        String r;
        // IR writes float constants in double hex form, and the value must be exact in single
        // precision, so the value is rounded to float before its double bits are taken. For 1.0
        // both branches give 0x3ff0000000000000.
        if( fpType instanceof FloatType ) {
            r = "0x" + Long.toHexString( Double.doubleToRawLongBits( (float)value ) );
            return new TypedName( r, fpType );
        } else {
            // toHexString drops leading zeros, so positive zero becomes 0x0, one of the zero
            // spellings that constArray skips.
            r = "0x" + Long.toHexString( Double.doubleToRawLongBits( value ) );
        }
        return new TypedName( r, fpType );
    }

    public TypedName zeroInitializer( final LlvmVectorType type ) {
        // constAggregate starts its insertelement chain from this value, so only non-zero lanes
        // need instructions.
        return new TypedName( "zeroinitializer", type );
    }

    TypedName constBoolVector( final LlvmVectorType type, final boolean value ) {
        String s = "<";
        // A Java boolean concatenates as true or false, the IR spellings of i1 constants; length 2
        // and true give <i1 true, i1 true>.
        for( int i = 0; i < type.getLength(); ++i ) {
            if( i > 0 ) {
                s += ", ";
            }
            s += "i1 " + value;
        }
        s += ">";
        return new TypedName( s, type );
    }

    int nextStringId() {
        // Post-increment, so the first global is @.str.0, and because defineFunction never resets
        // it, names stay unique across all functions written by this instance.
        return nextStringIndex++;
    }

    TypedName stringConstant( final String string ) throws IOException {
        final DataType characterType = new Int8Type();
        // The array length counts the encoded bytes plus one for the trailing \00 terminator, so
        // "abc" gives [4 x i8]. Quotes, backslashes and non-printable bytes are written into c"..." as \XX.
        final ArrayType arrayType = new ArrayType( characterType, new IntConstant( string.getBytes().length + 1 ) );
        final StringBuilder escaped = new StringBuilder();
        for( final byte b : string.getBytes() ) {
            // Masking turns the signed byte into 0..255, so bytes of 0x80 and above take the
            // escape branch instead of comparing as negative. Both the length and this loop use
            // getBytes with the platform default charset, so they agree.
            final int c = b & 0xff;
            if( c < 0x20 || c >= 0x7f || c == '"' || c == '\\' ) {
                // Escapes are a backslash and two uppercase hex digits; a newline becomes \0A and
                // a quote \22.
                escaped.append( String.format( "\\%02X", c ) );
            } else {
                escaped.append( (char)c );
            }
        }
        // The returned type is a pointer to the whole [n x i8] array, not to a single byte.
        final TypedName name = new TypedName( "@.str." + nextStringId(), new PointerType2( arrayType ) );
        writer.writeLine(
                name.name + " = private unnamed_addr constant " + arrayType.getDescription() + " c\"" + escaped + "\\00\" align 1"
        );
        return name;
    }

    TypedName constAggregate( LlvmVectorType resultType, ExpressionNode[] items ) throws IOException {
        // zeroConstant gathers isZero over the items scanned; the scan stops at the first item
        // that is not isNegative, leaving literal false.
        boolean zeroConstant = true;
        boolean literal = true;
        for( ExpressionNode item : items ) {
            zeroConstant &= item.isZero();
            if( !item.isNegative() ) {
                literal = false;
                break;
            }
        }
        assert AssertUtil.check( zeroConstant ? literal : true );
        // An all-zero aggregate needs no instruction and becomes zeroinitializer.
        if( zeroConstant ) {
            return zeroInitializer( resultType );
        }
        if( literal ) {
            // The literal form is written inline as <T a, T b, ...> from each item's result type
            // and name, using no temporary.
            String s = "<";
            boolean first = true;
            for( ExpressionNode item : items ) {
                if( first ) {
                    first = false;
                } else {
                    s += ", ";
                }
                s += item.result.type.getDescription() + " " + item.result.name;
            }
            s += ">";
            return new TypedName( s, resultType );
        } else {
            // One insertelement per non-zero item, each feeding the next; for items 0, %7, 0 only
            // lane 1 is inserted, with index i32 1, and that single temp is returned.
            TypedName v = zeroInitializer( resultType );
            for( int i = 0; i < items.length; ++i ) {
                if( !items[i].isZero() ) {
                    v = insertElement( v, items[i].getResult(), constIntOfType( new Int32Type(), i ) );
                }
            }
            return v;
        }
    }


    public TypedName constArray( ArrayType arrayType, List<ExpressionNode> items ) throws IOException {
        // Starts from zeroinitializer and writes one insertvalue per element whose name is not 0,
        // false or 0x0, as those lanes are already zero; items 0, 5, 0 give one insertvalue at
        // index 1, and an all-zero list writes nothing.
        TypedName v = new TypedName( "zeroinitializer", arrayType );
        for( int i = 0; i < items.size(); ++i ) {
            if( !items.get( i ).getResult().name.equals( "0" ) &&
                    !items.get( i ).getResult().name.equals( "false" ) &&
                    !items.get( i ).getResult().name.equals( "0x0" ) ) {
                v = insertValue( v, items.get( i ).getResult(), constIntOfType( new Int32Type(), i ) );
            }
        }
        return v;
    }

    private TypedName binaryOp( final String operation, final TypedName lhs, final TypedName rhs ) throws IOException {
        // The result takes the left operand's type, and only that type is written, so both
        // operands must share it; add and mul assert this. With nextTempIndex 4, add of i32 %3 and
        // 1 writes %4 = add i32 %3, 1.
        final TypedName resultName = new TypedName( "%" + nextTempIndex, lhs.type );
        writer.writeLine(
                resultName.name + " = " + operation + " " + lhs.type.getDescription() + " " + lhs.name + ", " + rhs.name
        );
        nextTempIndex++;
        return resultName;
    }

    public TypedName add( final TypedName lhs, final TypedName rhs ) throws IOException {
        assert AssertUtil.check( lhs.type.equals( rhs.type ) );
        return binaryOp( "add", lhs, rhs );
    }

    public TypedName fadd( final TypedName lhs, final TypedName rhs ) throws IOException {
        // The fast flag lets LLVM assume no NaN or infinity and reorder operations, so results may
        // differ from strict IEEE evaluation.
        return binaryOp( "fadd fast", lhs, rhs );
    }

    public TypedName sub( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "sub", lhs, rhs );
    }

    public TypedName fsub( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "fsub fast", lhs, rhs );
    }

    public TypedName mul( final TypedName lhs, final TypedName rhs ) throws IOException {
        assert AssertUtil.check( lhs.type.equals( rhs.type ) );
        return binaryOp( "mul", lhs, rhs );
    }

    public TypedName fmul( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "fmul fast", lhs, rhs );
    }

    public TypedName sdiv( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "sdiv", lhs, rhs );
    }

    public TypedName udiv( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "udiv", lhs, rhs );
    }

    public TypedName fdiv( final TypedName lhs, final TypedName rhs ) throws IOException {
        // Written without the fast flag, unlike fadd, fsub, fmul and frem.
        return binaryOp( "fdiv", lhs, rhs );
    }

    public TypedName srem( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "srem", lhs, rhs );
    }

    public TypedName urem( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "urem", lhs, rhs );
    }

    public TypedName frem( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "frem fast", lhs, rhs );
    }

    private TypedName floatCompare( final String type, final TypedName lhs, final TypedName rhs ) throws IOException {
        // binaryOp already used the temporary and typed it like the operands; the same name is
        // retyped as i1, or as an i1 vector of the operand's length, because a comparison yields
        // booleans.
        final TypedName result = binaryOp( "fcmp fast " + type, lhs, rhs );
        if( lhs.type instanceof LlvmVectorType ) {
            LlvmVectorType vt = (LlvmVectorType)lhs.type;
            return new TypedName( result.name, new LlvmVectorType( new BoolType(), vt.getLengthExpr() ) );
        } else {
            return new TypedName( result.name, new BoolType() );
        }

    }

    public TypedName fcmpOeq( final TypedName lhs, final TypedName rhs ) throws IOException {
        return floatCompare( "oeq", lhs, rhs );
    }

    public TypedName fcmpOne( final TypedName lhs, final TypedName rhs ) throws IOException {
        return floatCompare( "one", lhs, rhs );
    }

    /**
     * une is the one unordered predicate here, true when either operand is NaN, though fast flags
     * let LLVM assume NaN is absent.
     */
    public TypedName fcmpUne( final TypedName lhs, final TypedName rhs ) throws IOException {
        return floatCompare( "une", lhs, rhs );
    }

    public TypedName fcmpOgt( final TypedName lhs, final TypedName rhs ) throws IOException {
        return floatCompare( "ogt", lhs, rhs );
    }

    public TypedName fcmpOge( final TypedName lhs, final TypedName rhs ) throws IOException {
        return floatCompare( "oge", lhs, rhs );
    }

    public TypedName fcmpOlt( final TypedName lhs, final TypedName rhs ) throws IOException {
        return floatCompare( "olt", lhs, rhs );
    }

    public TypedName fcmpOle( final TypedName lhs, final TypedName rhs ) throws IOException {
        return floatCompare( "ole", lhs, rhs );
    }

    public TypedName intCompare(
            final String operation, final TypedName lhs, final TypedName rhs
    ) throws IOException {
        final TypedName v = binaryOp( "icmp " + operation, lhs, rhs );
        // Same retyping as floatCompare; the predicate text is passed through as given, so any
        // icmp condition such as eq or slt can be used.
        if( lhs.type instanceof LlvmVectorType ) {
            LlvmVectorType vt = (LlvmVectorType)lhs.type;
            return new TypedName( v.name, new LlvmVectorType( new BoolType(), vt.getLengthExpr() ) );
        } else {
            return new TypedName( v.name, new BoolType() );
        }
    }

    public TypedName icmpEq( final TypedName lhs, final TypedName rhs ) throws IOException {
        return intCompare( "eq", lhs, rhs );
    }

    public TypedName icmpNe( final TypedName lhs, final TypedName rhs ) throws IOException {
        return intCompare( "ne", lhs, rhs );
    }

    public TypedName icmpUgt( final TypedName lhs, final TypedName rhs ) throws IOException {
        return intCompare( "ugt", lhs, rhs );
    }

    public TypedName icmpUge( final TypedName lhs, final TypedName rhs ) throws IOException {
        return intCompare( "uge", lhs, rhs );
    }

    public TypedName icmpUlt( final TypedName lhs, final TypedName rhs ) throws IOException {
        return intCompare( "ult", lhs, rhs );
    }

    public TypedName icmpUle( final TypedName lhs, final TypedName rhs ) throws IOException {
        return intCompare( "ule", lhs, rhs );
    }

    public TypedName icmpSgt( final TypedName lhs, final TypedName rhs ) throws IOException {
        return intCompare( "sgt", lhs, rhs );
    }

    public TypedName icmpSge( final TypedName lhs, final TypedName rhs ) throws IOException {
        return intCompare( "sge", lhs, rhs );
    }

    public TypedName icmpSlt( final TypedName lhs, final TypedName rhs ) throws IOException {
        return intCompare( "slt", lhs, rhs );
    }

    public TypedName icmpSle( final TypedName lhs, final TypedName rhs ) throws IOException {
        return intCompare( "sle", lhs, rhs );
    }

    public TypedName or( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "or", lhs, rhs );
    }

    public TypedName and( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "and", lhs, rhs );
    }

    public TypedName xor( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "xor", lhs, rhs );
    }

    public TypedName shl( final TypedName lhs, final TypedName rhs ) throws IOException {
        // The shift amount is printed under the left operand's type, so it must already have that
        // type.
        return binaryOp( "shl", lhs, rhs );
    }

    public TypedName lshr( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "lshr", lhs, rhs );
    }

    public TypedName ashr( final TypedName lhs, final TypedName rhs ) throws IOException {
        return binaryOp( "ashr", lhs, rhs );
    }

    public TypedName extractElement( final TypedName array, final TypedName index ) throws IOException {
        // The cast requires a vector operand; the result has its element type, and the index is
        // written with its own type.
        final TypedName temp = new TypedName( "%" + nextTempIndex, ((LlvmVectorType) array.type).getElementType() );
        writer.writeLine(
                temp.name + " = extractelement " + array.type.getDescription() + " " + array.name + ", " + index.type.getDescription() + " " + index.name
        );
        nextTempIndex++;
        return temp;
    }

    TypedName insertElement(
            final TypedName vectorOrScalar,
            final TypedName elementOrLane,
            final TypedName lane
    ) throws IOException {
        // The result keeps the input vector's type, which lets constAggregate pass each result in
        // as the next vector.
        final TypedName temp = new TypedName( "%" + nextTempIndex, vectorOrScalar.type );
        writer.writeLine(
                temp.name + " = insertelement " + vectorOrScalar.type.getDescription() + " " + vectorOrScalar.name + ", " + elementOrLane.type.getDescription() + " " + elementOrLane.name + ", " + lane.type.getDescription() + " " + lane.name
        );
        nextTempIndex++;
        return temp;
    }

    TypedName select(
            final TypedName condition, final TypedName resultA, final TypedName resultB
    ) throws IOException {
        // The condition may be a scalar boolean or a type that isInstanceOf accepts as BoolType;
        // both choices must print the same type, which becomes the result type.
        assert AssertUtil.check( condition.type instanceof BoolType || condition.type.isInstanceOf( BoolType.class ) );
        assert AssertUtil.check( resultA.type.getDescription().equals( resultB.type.getDescription() ) );

        final TypedName result = new TypedName( "%" + nextTempIndex, resultA.type );
        writer.writeLine(
                result.name + " = select " + condition.type.getDescription() + " " + condition.name + ", "
                        + resultA.type.getDescription() + " " + resultA.name + ", " + resultB.type.getDescription() + " " + resultB.name
        );
        nextTempIndex++;
        return result;
    }

    TypedName shuffleVector( LlvmVectorType resultType, TypedName vectorA, TypedName vectorB, List<Long> lanes ) throws IOException {
        // The caller gives the result type because it depends on the mask length; lanes [0, 2]
        // give the mask <2 x i32> <i32 0, i32 2>.
        final TypedName result = new TypedName( "%" + nextTempIndex, resultType );
        writer.write(
                result.name + " = shufflevector " + vectorA.type.getDescription() + " " + vectorA.name
                        + ", " + vectorB.type.getDescription() + " " + vectorB.name
                        + ", <" + lanes.size() + " x i32> <"
        );
        boolean isFirst = true;
        for( Long lane : lanes ) {
            if( isFirst ) {
                isFirst = false;
            } else {
                writer.write( ", " );
            }
            writer.write( "i32 " );
            writer.write(lane.toString());
        }
        writer.writeLine( ">" );
        nextTempIndex++;
        return result;
    }


    private TypedName insertValue(
            final TypedName aggregate,
            final TypedName value,
            final TypedName index1
    ) throws IOException {
        // insertvalue indices are bare constants, so only the index's name is written, not its
        // type; the result keeps the aggregate type.
        final TypedName result = new TypedName( "%" + nextTempIndex, aggregate.type );
        writer.writeLine(
                result.name + " = insertvalue "
                        + aggregate.type.getDescription() + " " + aggregate.name + ", "
                        + value.type.getDescription() + " " + value.name + ", "
                        + index1.name
        );
        nextTempIndex++;
        return result;
    }

    public TypedName alloca( final DataType dataType, final int elemCount,
                             final int alignment, final String comment ) throws IOException {
        assert AssertUtil.check( inEntryBlock, "Alloca should always be performed inside the intro block." );
        // The result is a pointer to dataType, and an enabled comment goes on its own line before
        // the instruction; an i32 with count 1 and alignment 4 gives %N = alloca i32, i32 1, align
        // 4.
        final TypedName temp = new TypedName( "%" + nextTempIndex, new PointerType2( dataType ) );
        writeCommentIfEnabled( comment );
        writer.writeLine(
                temp.name + " = alloca " + dataType.getDescription() + ", i32 " + elemCount + ", align " + alignment
        );
        nextTempIndex++;
        return temp;
    }

    public TypedName getElementPointer(
            final TypedName pointer, final TypedName index
    ) throws IOException {
        assert AssertUtil.check( pointer.type.isStorable() );
        // The result keeps the pointer's own type, so this single-index form steps over whole
        // elements rather than reaching inside one.
        final TypedName temp = new TypedName( "%" + nextTempIndex, pointer.type );
        writer.writeLine(
                temp.name + " = getelementptr " + pointer.type.unwrap().getDescription() + ", "
                        + pointer.type.getDescription() + " " + pointer.name + ", "
                        + index.type.getDescription() + " " + index.name
        );
        nextTempIndex++;
        return temp;
    }

    public TypedName getElementPointerIndexed(
            final DataType elemDataType,
            final TypedName pointer,
            final boolean convertIndicesAutomatically,
            final TypedName... indices
    ) throws IOException {
        assert AssertUtil.check( pointer.type.isStorable() );
        assert AssertUtil.check( elemDataType instanceof PointerType2 );
        // More than one index steps into the pointee, which must then not be storable; the caller
        // supplies the result type because it depends on the indices.
        assert AssertUtil.check( indices.length > 1 ? !pointer.type.unwrap().isStorable() : true );
        final TypedName temp = new TypedName( "%" + nextTempIndex, elemDataType );
        writer.write(
                temp.name + " = getelementptr "
                        + (convertIndicesAutomatically ? "inbounds " : "")
                        + pointer.type.unwrap().getDescription() + ", "
                        + pointer.type.getDescription() + " " + pointer.name
        );
        for( TypedName index : indices ) {
            writer.write( ", " + index.type.getDescription() + " " + index.name );
        }
        // Ends the line built by the write calls above.
        writer.newLine();
        nextTempIndex++;
        return temp;
    }

    public TypedName load( final TypedName pointer, final int alignment, final String comment ) throws IOException {
        assert AssertUtil.check( pointer != null );
        assert AssertUtil.check( alignment > 0 );
        assert AssertUtil.check( pointer.type.isStorable() );

        // The result is the pointee type, and an enabled comment is written before the
        // instruction.
        final DataType resultType = pointer.type.unwrap();
        final TypedName temp = new TypedName( "%" + nextTempIndex, resultType );

        writeCommentIfEnabled( comment );
        writer.writeLine(
                temp.name + " = load " + resultType.getDescription() + ", "
                        + pointer.type.getDescription() + " " + pointer.name + ", align " + alignment
        );
        nextTempIndex++;
        return temp;
    }

    public TypedName loadAligned( final TypedName pointer, final int alignment ) throws IOException {
        // The empty comment is dropped by writeCommentIfPresent, so nothing is commented even when
        // emitComments is on.
        return load( pointer, alignment, "" );
    }

    public void store(
            final TypedName pointer, final TypedName value, final int alignment
    ) throws IOException {
        assert AssertUtil.check( pointer != null );
        assert AssertUtil.check( value != null );
        // Types are compared by description, so the pointee must print the same as the value. No
        // temporary is used, since a store yields no value.
        assert AssertUtil.check( pointer.type.unwrap().getDescription().equals( value.type.getDescription() ) );

        writer.writeLine(
                "store " + value.type.getDescription() + " " + value.name + ", "
                        + pointer.type.getDescription() + " " + pointer.name + ", align " + alignment
        );
    }

    public int nextMetadataId() {
        // Pre-increment, so after defineFunction's reset the first id is 1.
        metadataCounter++;
        return metadataCounter;
    }

    public TypedName phi( final DataType type, final NamedValue2... incomingValues ) throws IOException {
        final TypedName temp = new TypedName( "%" + nextTempIndex, type );
        // Each incoming value must have the declared type, and pairs are written as [ value,
        // %label ] separated by commas: two pairs give %5 = phi i32 [ %3, %then ], [ 0, %else ].
        writer.write( temp.name + " = phi " + type.getDescription() );

        boolean isFirst = true;
        for( NamedValue2 incomingValue : incomingValues ) {
            if( isFirst ) {
                isFirst = false;
            } else {
                writer.writeChar( ',' );
            }
            assert AssertUtil.check( type.equals( incomingValue.value.type ) );
            writer.write(
                    " [ " + incomingValue.value.name + ", %" + incomingValue.name + " ]"
            );
        }
        writer.finishLine();
        nextTempIndex++;

        return temp;
    }

    public void startBlock( final String labelName ) throws IOException {
        // Unindent then indent puts the label one level left of the instructions; clearing the
        // flag makes later allocas fail their assertion.
        writer.unindent();
        writer.writeLine( labelName + ":" );
        writer.indent();

        setInEntryBlock( false );
    }

    public void branchTo( final String targetLabel ) throws IOException {
        assert AssertUtil.check( targetLabel != null );
        writer.writeLine(
                "br label %" + targetLabel
        );
        writer.finishLine();
    }

    public void branchIf(
            final TypedName booleanCondition,
            final String trueLabel,
            final String falseLabel
    ) throws IOException {
        assert AssertUtil.check( booleanCondition != null );
        assert AssertUtil.check( trueLabel != null );
        assert AssertUtil.check( falseLabel != null );

        // Names 1 and 0 are what constBool produces, so a known condition folds into an
        // unconditional branch; any other name, such as %4, gives br i1 %4, label %t, label %f.
        if( booleanCondition.name.equals( "1" ) ) {
            branchTo( trueLabel );
        } else if( booleanCondition.name.equals( "0" ) ) {
            branchTo( falseLabel );
        } else {
            writer.writeLine(
                    "br i1 " + booleanCondition.name + ", label %" + trueLabel + ", label %" + falseLabel
            );
            writer.finishLine();
        }
    }

    public void switchTo( final TypedName value, final String defaultLabel, final List<AbstractCase> cases ) throws IOException {
        writer.writeLine(
                "switch " + value.type.getDescription() + " " + value.name + ", label %" + defaultLabel + " ["
        );
        writer.indent();
        for( AbstractCase abstractCase : cases ) {
            // Other AbstractCase kinds are skipped, so their values reach the default label.
            if( !(abstractCase instanceof LlvmSwitchCase) ) {
                continue;
            }
            final LlvmSwitchCase cas = (LlvmSwitchCase)abstractCase;
            // Each value gets its own line to the same label; values 1 and 2 with label L write
            // i32 1, label %L and then i32 2, label %L.
            for( ExpressionNode node : (List<ExpressionNode>)cas.getValues() ) {
                final TypedName name = node.getResult();
                writer.writeLine(
                        name.type.getDescription() + " " + name.name + ", label %" + cas.getLabel()
                );
            }
        }
        writer.unindent();
        writer.writeLine(
                "]"
        );
    }

    public TypedName call(
            final DataType returnType, final TypedName callee, final List<TypedName> arguments
    ) throws IOException {
        TypedName resultName = null;
        // Only a non-void call gets a temporary, counted before the call text is written. Its type
        // comes from the callee's FunctionType, so the callee must carry one; a void call uses no
        // number and returns null.
        if( !returnType.equals( new VoidType() ) ) {
            resultName = new TypedName( "%" + nextTempIndex, ((FunctionType)callee.type).getReturnType() );
            writer.write( resultName.name + " = " );
            nextTempIndex++;
        }
        writer.write( "call " + returnType.getDescription() + " " + callee.name + "(" );
        boolean firstArg = true;
        for( final TypedName argument : arguments ) {
            if( firstArg ) {
                firstArg = false;
            } else {
                writer.write( ", " );
            }
            writer.write(
                    argument.type.getDescription() + " " + argument.name
            );
        }
        writer.writeLine( ")" );
        return resultName;
    }

    public void returnValue(
            final DataType returnType, final ExpressionNode value
    ) throws IOException {
        writer.write( "ret " + returnType.getDescription() );
        // With a null value only ret and the type are written, which is how value-less returns are
        // produced.
        if( value != null ) {
            writer.write( " " + value.getResult().name );
        }
        writer.newLine();
    }

    private TypedName castInstruction(
            final String instruction, final TypedName operand, final DataType targetType
    ) throws IOException {
        // Writes %N = op source type and name to target type; sext of i8 %2 to i32 with
        // nextTempIndex 3 writes %3 = sext i8 %2 to i32.
        final TypedName temp = new TypedName( "%" + nextTempIndex, targetType );
        writer.writeLine(
                temp.name + " = " + instruction + " " + operand.type.getDescription() + " "
                        + operand.name + " to " + targetType.getDescription()
        );
        nextTempIndex++;
        return temp;
    }

    public TypedName bitcast( final TypedName source, final DataType targetDataType ) throws IOException {
        assert AssertUtil.check( !source.type.equals( targetDataType ) );
        assert AssertUtil.check( source.type.getKind() == targetDataType.getKind() );
        // Matching descriptions return the source unchanged and use no temporary; a vector cast
        // must keep its lane count.
        if( source.type.getDescription().equals( targetDataType.getDescription() ) ) {
            return source;
        }
        if( (targetDataType instanceof LlvmVectorType) && (source.type instanceof LlvmVectorType) ) {
            LlvmVectorType tv = (LlvmVectorType)targetDataType;
            LlvmVectorType sv = (LlvmVectorType)source.type;
            assert AssertUtil.check( tv.getLength() == sv.getLength() );
        }
        return castInstruction( "bitcast", source, targetDataType );
    }

    public TypedName fpTrunc( final TypedName source, final DataType targetDataType ) throws IOException {
        return castInstruction( "fptrunc", source, targetDataType );
    }

    public TypedName fpExt( final TypedName source, final DataType targetDataType ) throws IOException {
        return castInstruction( "fpext", source, targetDataType );
    }

    public TypedName uiToFp( final TypedName source, final DataType targetDataType ) throws IOException {
        return castInstruction( "uitofp", source, targetDataType );
    }

    public TypedName siToFp( final TypedName source, final DataType targetDataType ) throws IOException {
        return castInstruction( "sitofp", source, targetDataType );
    }

    public TypedName fpToUi( final TypedName source, final DataType targetDataType ) throws IOException {
        return castInstruction( "fptoui", source, targetDataType );
    }

    public TypedName fpToSi( final TypedName source, final DataType targetDataType ) throws IOException {
        return castInstruction( "fptosi", source, targetDataType );
    }

    public TypedName truncate( final TypedName source, final DataType targetDataType ) throws IOException {
        return castInstruction( "trunc", source, targetDataType );
    }

    public TypedName zeroExtend( final TypedName source, final DataType targetDataType ) throws IOException {
        return castInstruction( "zext", source, targetDataType );
    }

    public TypedName signExtend( final TypedName source, final DataType targetDataType ) throws IOException {
        return castInstruction( "sext", source, targetDataType );

    }

    public TypedName ptrToInt( final TypedName source, final DataType targetDataType ) throws IOException {
        assert AssertUtil.check( targetDataType instanceof CastHandler );
        assert AssertUtil.check( source.type instanceof PointerType2 );
        return castInstruction( "ptrtoint", source, targetDataType );
    }

    public TypedName intToPtr( final TypedName source, final DataType targetDataType ) throws IOException {
        assert AssertUtil.check( source.type instanceof CastHandler );
        assert AssertUtil.check( targetDataType instanceof PointerType2 );
        return castInstruction( "inttoptr", source, targetDataType );
    }

    public void setInEntryBlock( boolean inEntryBlock ) {
        this.inEntryBlock = inEntryBlock;
    }

    /**
     * Reset to 1 by defineFunction and advanced by each method that writes a named value.
     */
    private int nextTempIndex = 1;
    /**
     * Reset to 0 per function; nextMetadataId pre-increments it.
     */
    private int metadataCounter = 0;
    private int unusedCounter = 0;
    private int nextStringIndex = 0;
    private final CodeWriter writer;
    /**
     * Gates writeCommentIfEnabled, and through it the comments of alloca, load and setAssertions.
     */
    private boolean emitComments = false;
    private List<String> pendingItems = new ArrayList<>();
    private boolean inEntryBlock = false;

    /** Whether the code is written with its assertion checks; the choice is noted in the output. */
    private boolean assertions;

    public void setAssertions( final boolean assertions ) throws IOException {
        this.assertions = assertions;
        // The note only appears if emitComments is already on when this is called.
        writeCommentIfEnabled( "assertions " + ( assertions ? "on" : "off" ) );
    }

    /**
     * The element pointer form with the element type and several indices, as getElementPointerIndexed
     * writes it.
     */
    public TypedName getElementPointer(
            final DataType elemDataType,
            final TypedName pointer,
            final boolean convertIndicesAutomatically,
            final TypedName... indices
    ) throws IOException {
        return getElementPointerIndexed( elemDataType, pointer, convertIndicesAutomatically, indices );
    }

    /** The constant aggregate of an array type, as constArray builds it. */
    TypedName constAggregate( ArrayType arrayType, List items ) throws IOException {
        // The cast is unchecked, so a list with other element types fails only when constArray
        // reads an element.
        return constArray( arrayType, (List<ExpressionNode>) items );
    }
}
