/*
 * Builds at construction the built-in functions, named constants and packed structs, then takes
 * them through scoping, resolution and LLVM output. The calls must come in order: bind stores the
 * CodeScope and hands it to every entry, then generate resolves the constants and structs and adds
 * an EC constant typed by an engine context struct. Because generate calls getContext().getRoot(),
 * it throws a NullPointerException if bind has not run first. emitAll writes struct initializers
 * and emitIntrinsicDecls declares functions through an LlvmWriter.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class IntrinsicRegistry
{

    /**
     * One entry per overload, so several entries share a source name and differ in type and LLVM
     * symbol.
     */
    private final List<Function2> intrinsics;
    private final List<ConstDeclaration> constants = new ArrayList<>();
    private final List<StructDecl> structs;
    /**
     * Null until bind is called.
     */
    private CodeScope context;

    /**
     * The config is read only by addSpectrumEvent, for the FFT size.
     */
    public IntrinsicRegistry(EngineConfig config)
    {
        intrinsics = new ArrayList<>();
        structs = new ArrayList<>();

        registerTrapIntrinsics();

        // Each name below yields 128 overloads: f32 and f64 scalars plus f32 and f64 vectors at 63
        // widths (1, 2 and 4 through 64). The 20 names give 2560 entries.
        addFloatIntrinsic("sqrt", 1);
        addFloatIntrinsic("sin", 1);
        addFloatIntrinsic("cos", 1);
        addFloatIntrinsic("pow", 2);
        addFloatIntrinsic("exp", 1);
        addFloatIntrinsic("exp2", 1);
        addFloatIntrinsic("log", 1);
        addFloatIntrinsic("log10", 1);
        addFloatIntrinsic("log2", 1);
        // fmin and fmax keep their source names but map to the minnum and maxnum symbols; for
        // example, fmin on f64 becomes llvm.minnum.f64.
        addFloatVariants("fmin", "minnum", 2);
        addFloatVariants("fmax", "maxnum", 2);
        addFloatIntrinsic("fabs", 1);
        addFloatIntrinsic("fma", 3);
        addFloatIntrinsic("copysign", 2);
        addFloatIntrinsic("floor", 1);
        addFloatIntrinsic("ceil", 1);
        addFloatIntrinsic("trunc", 1);
        addFloatIntrinsic("rint", 1);
        addFloatIntrinsic("nearbyint", 1);
        addFloatIntrinsic("round", 1);

        // Structs are added in this order, which is also the order in which generate resolves them
        // and emitAll writes them: NoteEvent, NoteTriggerEvent, BufferEvent, SpectrumEvent.
        addRandIntrinsic();
        addNoteEvent();
        addNoteTriggerEvent();
        addBufferEvent();
        addSpectrumEvent(config);

        // PI and the escaped alias both hold Math.PI, and TAU holds 2π, about 6.2832; all three
        // use NodeFactory.defaultType().
        constants.add(
                new ConstDeclaration(NodeFactory.defaultType(), "PI", new DoubleValue(Math.PI)));
        constants.add(
                new ConstDeclaration(NodeFactory.defaultType(), "\u03C0", new DoubleValue(Math.PI)));
        constants.add(
                new ConstDeclaration(NodeFactory.defaultType(), "TAU", new DoubleValue(2.0 * Math.PI)));
    }

    /**
     * Adds three void functions whose source names differ from their symbols, for example
     * llvm_trap becomes llvm.trap. The two trap functions take no arguments, while the assertion
     * handler takes two i8 pointers followed by two i32 values.
     */
    private void registerTrapIntrinsics()
    {
        Function2 trap = new Function2(
                "llvm_trap",
                new VoidType(),
                Collections.emptyList(),
                null);
        trap.setSymbolName("llvm.trap");
        intrinsics.add(trap);

        Function2 debugTrap = new Function2(
                "llvm_debugtrap",
                new VoidType(),
                Collections.emptyList(),
                null);
        debugTrap.setSymbolName("llvm.debugtrap");
        intrinsics.add(debugTrap);

        List<Argument> parameters = new ArrayList<>();
        parameters.add(
                new Argument(
                        new PointerType2(new Int8Type()),
                        "expression"));
        parameters.add(
                new Argument(
                        new PointerType2(new Int8Type()),
                        "message"));
        parameters.add(
                new Argument(
                        new Int32Type(),
                        "line"));
        parameters.add(
                new Argument(
                        new Int32Type(),
                        "column"));

        Function2 assertionFailed = new Function2(
                "__nitro_assertion_failed",
                new VoidType(),
                parameters,
                null);
        assertionFailed.setSymbolName("__nitro_assertion_failed");
        intrinsics.add(assertionFailed);
    }

    private void addNoteTriggerEvent()
    {
        final String source =
                "@packed struct NoteTriggerEvent{" +
                        "i8 gate;" +
                        "i8 key;" +
                        "i8 velocity;" +
                        "i8 stackIndex;" +
                        "i8 channel;" +
                        "}";
        // Built by parsing source text, unlike addBufferEvent, which assembles declaration
        // objects, and then marked packed through setPacked as well.
        StructDecl structDecl = StructDecl.parse(source);
        structDecl.setPacked(true);
        structs.add(structDecl);
    }

    private void addNoteEvent()
    {
        final String source =
                "@packed struct NoteEvent{" +
                        "const i32 NOTE_ON = 0;" +
                        "const i32 NOTE_OFF = 1;" +
                        "const i32 NOTE_CHOKE = 8;" +
                        "const i32 MIDI = 7;" +
                        "const i32 SHORT_SYSEX = 11;" +
                        "const i32 PARAMETER_TRANSPOSE = 2;" +
                        "const i32 PARAMETER_GAIN = 3;" +
                        "const i32 PARAMETER_PAN = 4;" +
                        "const i32 PARAMETER_TIMBRE = 5;" +
                        "const i32 PARAMETER_PRESSURE = 6;" +
                        "i32 type;" +
                        "i32 channel;" +
                        "i32 key;" +
                        "f32 v;" +
                        "i32 ramptime;" +
                        "i32 midi;" +
                        "i32 sysexLength;" +
                        "u8[16] sysex;" +
                        "u8 voiceStackSize;" +
                        "u8 voiceStackIndex;" +
                        "}";
        StructDecl structDecl = StructDecl.parse(source);
        structDecl.setPacked(true);
        structs.add(structDecl);
    }

    private void addBufferEvent()
    {
        // Two members, an i32 length and a float pointer, declared directly with no initializers.
        List<Declaration> members = new ArrayList<>();
        members.add(new VarDecl(new Int32Type(), "length", null));
        members.add(new VarDecl(new PointerType2(new FloatType()), "data", null));
        StructDecl structDecl = new StructDecl("BufferEvent", members);
        structDecl.setPacked(true);
        structs.add(structDecl);
    }

    private void addSpectrumEvent(EngineConfig config)
    {
        List<Declaration> members = new ArrayList<>();
        // The array length comes from config.getFftSize() when the registry is built.
        members.add(
                new VarDecl(
                        new ArrayType(new FloatType(), new IntConstant(config.getFftSize())),
                        "data",
                        null));
        StructDecl structDecl = new StructDecl("SpectrumEvent", members);
        structDecl.setPacked(true);
        structs.add(structDecl);
    }

    /**
     * Shortcut for names whose source name equals the LLVM name; for example, sqrt on f32 maps to
     * llvm.sqrt.f32.
     */
    private void addFloatIntrinsic(String name, int argCount)
    {
        addFloatVariants(name, name, argCount);
    }

    private void addFloatVariants(String resultName, String llvmName, int argCount)
    {
        addIntrinsicFunction(resultName, llvmName, new FloatType(), argCount, "f32");
        addIntrinsicFunction(resultName, llvmName, new DoubleType(), argCount, "f64");
        addVectorVariants(resultName, llvmName, argCount, 1);
        addVectorVariants(resultName, llvmName, argCount, 2);
        // every vector width from 4 up to 64 lanes
        for (int vectorSize = 4; vectorSize <= 64; vectorSize++)
        {
            addVectorVariants(resultName, llvmName, argCount, vectorSize);
        }
    }

    /**
     * Adds one f32 and one f64 vector overload at the given lane count; width 8 yields the
     * suffixes v8f32 and v8f64.
     */
    private void addVectorVariants(
            String resultName,
            String llvmName,
            int argCount,
            int vectorSize)
    {
        addIntrinsicFunction(
                resultName,
                llvmName,
                new LlvmVectorType(new FloatType(), new IntConstant(vectorSize)),
                argCount,
                "v" + vectorSize + "f32");
        addIntrinsicFunction(
                resultName,
                llvmName,
                new LlvmVectorType(new DoubleType(), new IntConstant(vectorSize)),
                argCount,
                "v" + vectorSize + "f64");
    }

    /**
     * Every argument has the result type and is named arg0, arg1 and so on; for example, pow with
     * f64 gets two double arguments and the symbol llvm.pow.f64.
     */
    private void addIntrinsicFunction(
            String resultName,
            String nativeName,
            DataType resultType,
            int argCount,
            String suffix)
    {
        List<Argument> arguments = new ArrayList<>();
        for (int index = 0; index < argCount; index++)
        {
            arguments.add(new Argument(resultType, "arg" + index));
        }

        Function2 intrinsic = new Function2(resultName, resultType, arguments, null);
        intrinsic.setSymbolName("llvm." + nativeName + "." + suffix);
        intrinsics.add(intrinsic);
    }

    /**
     * Takes no arguments, returns i32 and keeps the plain symbol rand, without the llvm. prefix
     * that addIntrinsicFunction adds.
     */
    private void addRandIntrinsic()
    {
        ArrayList<Argument> parameters = new ArrayList<>();
        Function2 intrinsic = new Function2("rand", new Int32Type(), parameters, null);
        intrinsic.setSymbolName("rand");
        intrinsics.add(intrinsic);
    }

    public void generate() throws LocatedException
    {
        // Constants are run and resolved before any struct, and each one is fully resolved before
        // the next.
        for (ConstDeclaration constDecl : constants)
        {
            constDecl.run();
            constDecl.resolveConst();
        }
        {
            for (int index = 0; index < structs.size(); index++)
            {
                StructDecl structDecl = structs.get(index);
                structDecl.run();
                structDecl.resolve();
            }
        }
        // The engine context struct is built from the scope's root. Neither it nor the EC constant
        // is added to structs or constants, so emitAll does not emit them.
        StructDecl contextStruct = EngineContextFactory.create(getContext().getRoot());
        contextStruct.setScope(getContext());
        contextStruct.run();
        // EC takes the context struct's type, with a TypeExpression of that same type as its
        // value.
        ConstDeclaration declaration =
                new ConstDeclaration(
                        contextStruct.getType(),
                        "EC",
                        new TypeExpression(contextStruct.getType()));

        declaration.setScope(getContext());
        declaration.run();
        declaration.resolveConst();
    }

    public void emitAll(LlvmWriter writer) throws IOException, LocatedException
    {
        for (StructDecl structDecl : structs)
        {
            structDecl.generateInit(writer);
        }
    }

    /**
     * Declares only intrinsics whose getLabelCount is positive; an intrinsic with a count of zero
     * gets no declaration.
     */
    public void emitIntrinsicDecls(LlvmWriter writer) throws IOException
    {
        for (Function2 function : intrinsics)
        {
            if (function.getLabelCount() > 0)
            {
                writer.declareFunction(function.returnType, function.symbolName, function.params);
            }
        }
    }

    public void bind(CodeScope context)
            throws DuplicateTypeException, DuplicateDeclarationException
    {
        // Stored first so that the getContext calls below, and later in generate, see the new
        // scope.
        this.context = context;

        for (Function2 function : intrinsics)
        {
            function.setScope(getContext());
        }
        for (ConstDeclaration declaration : constants)
        {
            declaration.setScope(getContext());
        }
        for (StructDecl structDecl : structs)
        {
            structDecl.setScope(getContext());
        }
    }

    public CodeScope getContext()
    {
        return context;
    }
}
