/*
 * Turns a parsed component declaration into the generated functions and structs that a host calls:
 * constructors, destructors, sizeof queries, start/stop hooks, value-outport initialisation and
 * the per-block process entry. setScope must run first, because it creates the "component" scope
 * and the opaque "process" scope that every later step declares into. execute then sorts the
 * children into ports, members, helpers and functions, builds the mono, audio-pointer and event
 * structs, and synthesises every entry function. resolve, generateInit and write then walk those
 * built nodes, so they depend on execute having run.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public final class ComponentBuilder extends Declaration
{
	/**
	 * Source name of the component; it prefixes every generated function name and is also what
	 * getId returns.
	 */
	private final String name;
	private final List<Declaration> children;
	
	/**
	 * Struct type of the component instance; generated functions take a pointer to it as their
	 * "this" argument, and it is what getType and getStructType return.
	 */
	private final StructType rootContext;
	/**
	 * Lookup table behind findMember, filled by registerHelpers, registerPorts, buildMonoComponent
	 * and the process loop in execute; all except the "__mono" entry throw
	 * DuplicateDeclarationException when an id is already present.
	 */
	private final HashMap<String, Declaration> namedNodes = new HashMap<>();

	/**
	 * Members that live in the per-voice mono struct; filled only when the root scope is
	 * polyphonic and the VarDecl is marked mono.
	 */
	private final List<VarDecl> monoPorts = new ArrayList<>();
	/**
	 * Per-instance members: plain VarDecl children, one variable per VALUE input port, one buffer
	 * per VALUE output port, and the "__mono" pointer that buildMonoComponent appends.
	 */
	private final List<VarDecl> valuePorts = new ArrayList<>();
	/**
	 * Function children plus the generated should-process function; execute runs each as a member
	 * with a this-reference, and generateInit emits them.
	 */
	private final List<Function2> processes = new ArrayList<>();
	private final List<ConstDeclaration> helpers = new ArrayList<>();

	// Component specific parts

	private InitCall constructor;
	/**
	 * InitCall child whose isFlag() is false; buildConstructorNode appends its body to the
	 * per-instance constructor, while the flagged InitCall kept in constructor goes into
	 * buildMonoConstructorNode instead.
	 */
	private InitCall monoConstructor;
	private ProcessStartStatement start;
	private ProcessStopStatement stop;
	/**
	 * Its target is copied into every iteration of the per-sample loop that buildProcessArgs
	 * builds, between reading the inputs and writing the outputs.
	 */
	private ProcessBlock sizeOf;
	/**
	 * Its body runs after each round of sample-accurate event handling in
	 * buildProcessFunctionSamples.
	 */
	private ValueOutportsStatement initValueOutports;
	/**
	 * Its body is copied after the per-sample loop in every loop that buildProcessArgs builds.
	 */
	private MonoStatement monoSizeOf;
	/**
	 * When present, its body becomes a bool function, and the process entry returns 0 or 1 from
	 * that function's result instead of the constant 2.
	 */
	private ShouldProcessStatement shouldProcess;
	/**
	 * Struct made with a null argument by the internal-port factory; pointers to its struct type
	 * carry the event inputs and outputs (__evInputs, __evOutputs) in every process signature.
	 */
	private final StructDecl componentStruct;
	
	private Function2 constructorNode;
	private Function2 startNode;
	private Function2 stopNode;
	private Function2 initOutputsNode;
	private Function2 processNode;
	private Function2 destructorNode;
	private Function2 sizeOfNode;
	/**
	 * The three mono nodes stay null unless mono ports exist, which is why generateInit, write and
	 * resolve check them for null.
	 */
	private Function2 monoConstructorNode = null;
	private Function2 monoDestructorNode = null;
	private Function2 monoSizeOfNode = null;
	/**
	 * One process variant per audio-input configuration, named processNameFor(mask); the process
	 * entry calls them from a switch on the compressed-input flags.
	 */
	private final List<Function2> subNodes = new ArrayList<>();

	/**
	 * Ports in declaration order; each port's order is the running channel offset within its own
	 * list, so channel k of all audio inputs is port.getOrder() + i.
	 */
	private final List<Port> audioInputs = new ArrayList<>(); 
	private final List<Port> audioOutputs = new ArrayList<>(); 
	private final List<Port> eventInputs = new ArrayList<>(); 
	private final List<Port> eventOutputs = new ArrayList<>();
	
	private boolean hasValueInputs = false;

	/**
	 * One entry per event channel, not per port, so inEvPortPtrExpr can index this list directly
	 * by channel number.
	 */
	private final List<StructDecl> inputEventTypes = new ArrayList<>(); 
	private final List<StructDecl> outputEventTypes = new ArrayList<>();

	/**
	 * Shared 32-bit int type for __sampleIndex, the stride constants and the casts of event sample
	 * offsets.
	 */
	private static final Int32Type nullType = new Int32Type();
	private static Consumer listener;
	private final List<String> authors = new ArrayList<>();
	private boolean stable = false;
	private String icon = "", description = "";
	private CodeScope processContext;
	/**
	 * Total number of audio input channels, set in buildCoreNodes; until then it is 0, which
	 * canUnroll reads.
	 */
	private int monoLevel = 0;
	private String componentName = "";
	private boolean noAudioOptim = false;
	private boolean parallel = false;
	/**
	 * Struct holding the mono members, named id + "__mono"; it stays null when the root scope is
	 * not polyphonic or there are no mono members.
	 */
	private StructDecl monoComponent = null;
	private boolean strictlyMono = false;
	private boolean useShmPtr = false;
	/**
	 * Struct with one pointer member per audio input channel, named audioIn<channel>; the process
	 * entry receives a pointer to it and unpacks the members for the variants.
	 */
	private StructDecl audioInNode;
	private StructDecl audioOutNode;
	
	/**
	 * Stores the children without inspecting them beyond the asserts; the struct type and the
	 * event-port struct are created here so getStructType works before execute.
	 */
	ComponentBuilder(String name, List<Declaration> children)
	{
		assert AssertUtil.isTrue(name != null && !name.isEmpty());
		for (Declaration child : children)
			assert AssertUtil.isTrue(child != null);

		this.name = name;
		this.children = children;
		
		rootContext = new StructType(this);
		componentStruct = InternalEventPortFactory.createInternalPort(null);
	}
	
	public StructType getStructType()
	{
		return rootContext;
	}
	
	@Override
	public Declaration findMember(String name) throws MemberNotFoundException
	{
		// Only ids registered during execute are found; before that every lookup throws
		// MemberNotFoundException.
		Declaration node = namedNodes.get(name);
		if (node == null) {
			throw new MemberNotFoundException(this, name);
		}
		return node;
	}

	@Override
	public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException
	{
		// Wraps the given scope in a fresh "component" scope, which is registered with this
		// builder as its exit handler.
		super.setScope(new CodeScope(scope, "component"));
		getScope().setExitHandler(this);
		// Ports go into a nested opaque "process" scope, so their names are kept apart from the
		// component members; initOutputsNode and the process functions are scoped there as well.
		processContext = new CodeScope(getScope(), "process");
		processContext.setOpaque(true);
		for (Declaration child : children) {
			// Every child is marked as a member before it is scoped, whichever scope it lands in.
			child.setMember(true);
			if (child instanceof Port) {
				child.setScope(processContext);
			} else {
				child.setScope(getScope());
			}
		}
		
		// Don't forget to set the scope of the component struct
		componentStruct.setScope(getScope());
	}
	
	
	private void applyAnnotations() throws UnexpectedAnnotationException
	{
		for (Annotation annotation : (List<Annotation>) super.children) {
			switch (annotation.getName()) {
			case "@stable": stable = true; break;
			// The annotation's value is carried as its type name, which is why the string
			// annotations all go through getTypeName.
			case "@icon": icon = ((TypedDeclaration) annotation).getTypeName(); break;
			case "@desc": description = ((TypedDeclaration) annotation).getTypeName(); break;
			case "@author": authors.add(((TypedDeclaration) annotation).getTypeName()); break;
			case "@name": componentName = ((TypedDeclaration) annotation).getTypeName(); break;
			case "@no_audio_optim": noAudioOptim = true; break;
			case "@parallel": parallel = true; break;
			case "@strictly_mono": strictlyMono = true; break;
			default:
				throw new UnexpectedAnnotationException(annotation);
			}
		}
	}

	@Override
	public void execute() throws LocatedException
	{
		// The order of these steps matters. Classification fills the port lists that every later
		// step reads. buildAudioPorts must come before buildCoreNodes, because buildFixedArgs
		// asserts that the audio structs exist. registerEventTypes must also come first, because
		// inEvPortPtrExpr indexes inputEventTypes.
		classifyChildren();
		registerHelpers();
		registerPorts();
		// Runs after registerPorts, so the "__mono" member it appends to valuePorts is not
		// declared a second time there; it declares that member itself.
		buildMonoComponent();
		buildAudioPorts();
		componentStruct.run();
		registerEventTypes();
		// Process functions are registered after the ports, so their duplicate check also catches
		// clashes with port and helper ids.
		for (Function2 process: processes) {
			process.setMember(true);
			process.addThisRef(getStructType());
			process.run();
			if (namedNodes.containsKey(process.getId()))
				throw new DuplicateDeclarationException(process);
			namedNodes.put(process.getId(), process);
		}
		// Annotations are applied before buildCoreNodes, so @no_audio_optim already affects
		// canUnroll when the process variants are built.
		applyAnnotations();
		buildCoreNodes();

	}
	
	private void buildMonoComponent() throws LocatedException
	{
		assert AssertUtil.isTrue(monoComponent == null);
		// Both conditions must hold for a mono struct, which mirrors classifyChildren only filling
		// monoPorts in polyphonic roots.
		if (!getScope().getRoot().isPolyphonic() || monoPorts.isEmpty()) 
			return;

		ArrayList ctxMembers = new ArrayList<>();
		for (VarDecl monoPort : monoPorts) {
			monoPort.setInMonoContext(true);
			ctxMembers.add(monoPort.toMember());
		}
		// The struct is built from member forms of the mono variables, so its layout follows their
		// declaration order.
		monoComponent = new StructDecl(getId() + "__mono", ctxMembers);
		monoComponent.setScope(getScope());
		monoComponent.run();
		
		VarDecl monoVar = new VarDecl(monoContextType(), "__mono", null);
		monoVar.setMember(true);
		monoVar.setScope(getScope());
		monoVar.run();
		// Declared under the fixed id "__mono", which the constructor and the process entry
		// reference by name.
		getScope().getTable().declare(monoVar.getId(), monoVar);
		valuePorts.add(monoVar);
		// Unlike the other registrations this put has no duplicate check, so a user member named
		// "__mono" would be replaced silently in namedNodes.
		namedNodes.put("__mono", monoVar);
	}

	private void buildAudioPorts() throws LocatedException
	{
		assert AssertUtil.isTrue(audioInNode == null);
		// Each channel gets its own pointer member named by its global channel number; for
		// example, a 2-channel input at order 0 and a 1-channel input at order 2 give audioIn0,
		// audioIn1 and audioIn2.
		ArrayList<VarDecl> audioInDeclarations = new ArrayList<>(audioInputs.size());
		for (Port port : audioInputs) {
			PointerType2 pointerType = new PointerType2(port.getSourceType());
			for (int i = 0; i < port.getChannelCount(); i++) 
				audioInDeclarations.add(new VarDecl(pointerType, "audioIn" + (port.getOrder() + i), null));
		}
		// The struct is built even when there are no audio inputs, because buildFixedArgs always
		// passes a pointer to it.
		audioInNode = new StructDecl(getId() + "__AudioIn", audioInDeclarations);
		audioInNode.setScope(getScope());
		audioInNode.run();

		assert AssertUtil.isTrue(audioOutNode == null);
		ArrayList<VarDecl> audioOutDeclarations = new ArrayList<>(audioOutputs.size());
		for (Port port : audioOutputs) {
			PointerType2 pointerType = new PointerType2(port.getSourceType());
			for (int i = 0; i < port.getChannelCount(); i++) 
				audioOutDeclarations.add(new VarDecl(pointerType, "audioOut" + (port.getOrder() + i), null));
		}
		audioOutNode = new StructDecl(getId() + "__AudioOut", audioOutDeclarations);
		audioOutNode.setScope(getScope());
		audioOutNode.run();
	}
	
	

	private void buildCoreNodes() throws LocatedException
	{
		// Mono nodes are only built when mono members exist, and monoPorts is non-empty only in
		// polyphonic roots, where buildMonoComponent has already created monoComponent for
		// buildMonoSizeOfNode to use.
		if (!monoPorts.isEmpty()) { 
			monoSizeOfNode = buildMonoSizeOfNode();
			monoSizeOfNode.setScope(getScope());
			monoSizeOfNode.run();
			
			monoConstructorNode = buildMonoConstructorNode();
			monoConstructorNode.setScope(getScope());
			monoConstructorNode.run();
			
			monoDestructorNode = buildMonoDestructorNode();
			monoDestructorNode.setScope(getScope());
			monoDestructorNode.run();
		}
		
		sizeOfNode = buildSizeOfNode();
		sizeOfNode.setScope(getScope());
		sizeOfNode.run();

		constructorNode = buildConstructorNode();
		constructorNode.setScope(getScope());
		constructorNode.run();

		destructorNode = buildDestructorNode();
		destructorNode.setScope(getScope());
		destructorNode.run();

		startNode = buildStartNode();
		startNode.setScope(getScope());
		startNode.run();
		
		stopNode = buildStopNode();
		stopNode.setScope(getScope());
		stopNode.run();

		initOutputsNode = buildEventOutputsNode();
		// The value-outport initialiser is scoped in the process scope, because it refers to
		// output ports by id.
		initOutputsNode.setScope(processContext);
		initOutputsNode.run();
		
		// monoLevel must be set here, before the loop, because canUnroll reads it to decide how
		// many variants to build.
		monoLevel = countAudioChannels();
		// One variant per subset of audio channels; for example, 3 channels give 1 << 3 = 8
		// variants, process_0 to process_7.
		long numberOfAudioConfigs = 1L << monoLevel;

		for (int i = 0; i < numberOfAudioConfigs; i++) {
			Function2 function = buildProcessDispatch(getScope().getRoot(), i);
			function.setScope(processContext);
			function.run();
			subNodes.add(function);
			// Declared in the component table so the process entry's calls to processNameFor(i)
			// resolve.
			getScope().getTable().declare(function.getId(), function);

			// Checked after the first build, so with 4 or more channels or @no_audio_optim only
			// process_0 is made; that variant reads every input through stride multiplication
			// instead.
			if (!canUnroll())
				break;
		}
		
		
		processNode = buildProcessNode();
		processNode.setScope(processContext);
		processNode.run();
		
	}

	private void registerPorts() throws LocatedException
	{
		// Value ports are declared in the component table before they run, and every one is
		// checked against namedNodes.
		for (VarDecl valuePort: valuePorts) {
			assert AssertUtil.isTrue(!valuePort.isMono());
			getScope().getTable().declare(valuePort.getId(), valuePort);
			valuePort.setMember(true);
			// VarDecls that classifyChildren created from ports were not among the children
			// setScope visited, so they get the component scope here.
			if (!valuePort.hasScope()) {
				valuePort.setScope(getScope());
			}
			valuePort.run();
			if (namedNodes.containsKey(valuePort.getId())) {
				throw new DuplicateDeclarationException(valuePort);
			}
			namedNodes.put(valuePort.getId(), valuePort);
		}
		// Mono members may only exist in polyphonic roots; in that case they already carry the
		// scope that setScope gave them as children.
		assert AssertUtil.isTrue(monoPorts.isEmpty() ? true : getScope().getRoot().isPolyphonic());
		for (VarDecl monoPort : monoPorts) {
			monoPort.setMember(true);
			monoPort.run();
			getScope().getTable().declare(monoPort.getId(), monoPort);
			if (namedNodes.containsKey(monoPort.getId())) {
				throw new DuplicateDeclarationException(monoPort);
			}
			namedNodes.put(monoPort.getId(), monoPort);
		}
	}


	private void registerHelpers() throws LocatedException {
		// Helpers are declared and run before any port, so port initialisers can refer to them;
		// children already carry a scope from setScope.
		for (ConstDeclaration helper: helpers) {
			getScope().getTable().declare(helper.getId(), helper);
			helper.setMember(true);
			helper.run();
			if (!helper.hasScope()) {
				helper.setScope(getScope());
			}
			if (namedNodes.containsKey(helper.getId())) {
				throw new DuplicateDeclarationException(helper);
			}
			namedNodes.put(helper.getId(), helper);
		}
	}

	private void classifyChildren() throws LocatedException
	{
		// inputIndex and outputIndex count channels across audio and event ports together, while
		// the channel counters count within each kind. For example, a stereo audio input followed
		// by a value input gives the audio port order 0 and minIndex 0, and the value port order 0
		// and minIndex 2.
		int inputIndex = 0;
		int audioInputChannel = 0;	
		int eventInputChannel = 0;
		int outputIndex = 0;
		int audioOutputChannel = 0;	
		int eventOutputChannel = 0;	

		for (Declaration child: children) {
			if (child instanceof ProcessBlock) {
				ProcessBlock sizeOfNode = (ProcessBlock) child;
				// Each singleton statement kind may appear only once; a second one throws
				// DuplicateDeclarationException.
				if (sizeOf != null)
					throw new DuplicateDeclarationException(sizeOf);
				this.sizeOf = sizeOfNode;
			} else if (child instanceof InitCall){
				InitCall ctor = (InitCall) child;
				if (ctor.isFlag()) {
					if (constructor != null)
						throw new DuplicateDeclarationException(child);
					constructor = ctor;
				} else {
					if (monoConstructor != null)
						throw new DuplicateDeclarationException(child);
					monoConstructor = ctor;
				}
			} else if (child instanceof ProcessStartStatement){
				ProcessStartStatement ctor = (ProcessStartStatement) child;
				if (start != null)
					throw new DuplicateDeclarationException(child);
				start = ctor;
			} else if (child instanceof ProcessStopStatement){
				ProcessStopStatement stopNode = (ProcessStopStatement) child;
				if (stop != null)
					throw new DuplicateDeclarationException(child);
				stop = stopNode;
			} else if (child instanceof ValueOutportsStatement){
				ValueOutportsStatement valueOutports = (ValueOutportsStatement) child;
				if (initValueOutports != null)
					throw new DuplicateDeclarationException(child);
				this.initValueOutports = valueOutports;
			} else if (child instanceof MonoStatement){
				MonoStatement monoSizeOf = (MonoStatement) child;
				if (this.monoSizeOf != null)
					throw new DuplicateDeclarationException(child);
				this.monoSizeOf = monoSizeOf;
			} else if (child instanceof ShouldProcessStatement){
				ShouldProcessStatement shouldProcess = (ShouldProcessStatement) child;
				if (this.shouldProcess != null)
					throw new DuplicateDeclarationException(child);
				this.shouldProcess = shouldProcess;
				// Wraps the should-process body in a parameterless bool function that goes through
				// the normal process registration in execute.
				Function2 function = new Function2(shouldProcessName(), new BoolType(), new ArrayList<>(), this.shouldProcess.getBody());
				function.setScope(getScope());
				processes.add(function);
			}
			else if (child instanceof Port) {
				Port port = (Port) child;
				// The port is run first, so its value type, channel count and types are settled
				// before it is ordered.
				port.run();
				if (port.getValueType() == PortKind.AUDIO) {
					if (port.isInput()) {
						port.setOrder(audioInputChannel);
						port.setMinIndex(inputIndex);
						inputIndex += port.getChannelCount();
						audioInputChannel += port.getChannelCount();
						this.audioInputs.add(port);
					} else {
						port.setOrder(audioOutputChannel);
						port.setMinIndex(outputIndex);
						outputIndex += port.getChannelCount();
						audioOutputChannel += port.getChannelCount();
						this.audioOutputs.add(port);
					} 
				} else {
					if (port.isInput()) {
						if (port.getValueType() == PortKind.VALUE) {
							hasValueInputs = true;
							// A VALUE input also becomes a per-instance member with the port's id
							// and effective type, which the event handling assigns into.
							valuePorts.add(new VarDecl(port.getEffectiveType(), port.getId(), null));
						}
						port.setOrder(eventInputChannel);
						port.setMinIndex(inputIndex);
						inputIndex += port.getChannelCount();
						eventInputChannel += port.getChannelCount();
						this.eventInputs.add(port);
					} else {
						port.setOrder(eventOutputChannel);
						port.setMinIndex(outputIndex);
						outputIndex += port.getChannelCount();
						eventOutputChannel += port.getChannelCount();
						this.eventOutputs.add(port);
						if (port.getValueType() == PortKind.VALUE)
							valuePorts.add(new VarDecl(port.getSourceType(), valueOutportBufferName(port.getId()), port.getInitialValue()));
					}
				}
			}
			else if (child instanceof VarDecl) {
				VarDecl variable = (VarDecl) child;
				// A member counts as mono only in a polyphonic root; otherwise it is stored per
				// instance even if it is marked mono.
				if (getScope().getRoot().isPolyphonic() && variable.isMono()) { 
					assert AssertUtil.isTrue(variable.canBeMono());
					variable.setInMonoContext(true);
					monoPorts.add(variable);
				} else {
					variable.setInMonoContext(false);
					valuePorts.add(variable);
				}
			}
			else if (child instanceof Function2) {
				processes.add((Function2) child);
			}
			else if (child instanceof ConstDeclaration) {
				helpers.add((ConstDeclaration) child);
			}
			else {
				throw new UnexpectedDeclarationException(child);
			}
		}

	}
	
	/**
	 * Deterministic buffer name for a value output; for example, "gain" gives
	 * "__value_outport_buffer_gain__".
	 */
	public static String valueOutportBufferName(String name) {
		return "__value_outport_buffer_" + name + "__";
	}
	

	private PointerType2 monoContextType() {
		// Falls back to an i8 pointer when there is no mono struct, so the "__mono" member and the
		// ctx argument still have a pointer type.
		return new PointerType2((monoComponent != null ? monoComponent.getStructType() : new Int8Type2()));
	}

	/**
	 * The per-instance constructor takes this, the mono context pointer and an i8 pointer. It
	 * stores the mono context when one exists, then initialises each value member, then appends
	 * the non-flag InitCall body.
	 */
	private Function2 buildConstructorNode()
	{
		List<Argument> arguments = new ArrayList<>();
		arguments.add(thisArgument());
		arguments.add(monoCtxArg());
		arguments.add(shmPtrArg());
		
		List body = new ArrayList<>();
		
		if (monoComponent != null) {
			// Asserts that the caller passed a mono context before it is stored into "__mono".
			AssertStatement monoCheck = new AssertStatement(new NotExpression(new NullCheck(new NameReference("__monoCtxArg"))));
			monoCheck.setLocation(getLocation());
			body.add(monoCheck);
			body.add(new AssignStatement(new NameReference("__mono"), new NameReference("__monoCtxArg")));
		}
				
		for (VarDecl valuePort : valuePorts) {
			if (valuePort.getInitializer() != null) {
				MemberAccess member = new MemberAccess(new NameReference("this"), valuePort.getId());
				// The initializer is duplicated, so the generated assignment does not share
				// expression nodes with the member's own declaration.
				body.add(new AssignStatement(member, valuePort.getInitializer().duplicate()));
			} else if (valuePort.getType() instanceof StructType2) {
				StructDecl decl = ((StructType2) valuePort.getType()).getOwner();
				assert AssertUtil.isTrue(decl != null);
				Function2 f = decl.getConstructor();
				if(f != null) {
					ExpressionNode accessor = new MemberAccess(new NameReference(valuePort.getId()), f.getId());
					ExpressionNode call = new MethodCall(accessor, new ArrayList<>());
					body.add(call);
				}
			}
		}

		if (monoConstructor != null) {
			body.add(monoConstructor.getBody());
		}
		
		Block blockStatement = new Block(null, null, body);
		Function2 tmp = new Function2(constructorName(), new VoidType(), arguments, blockStatement);
		tmp.setVisibility(Visibility.VISIBLE);
		tmp.setLinkage(Linkage.EXTERNAL);
		return tmp;
	}
	
	/**
	 * Builds the function that sends every VALUE output's buffered value to its output. It takes
	 * this and the event-output array, and for each channel declares a pointer local named after
	 * the port, cast from element getOrder() of __evOutputs.
	 */
	private Function2 buildEventOutputsNode()
	{
		List<Argument> arguments = new ArrayList<>();
		arguments.add(thisArgument());
		Argument eventOutputsArgument = new Argument(new PointerType2(componentStruct.getStructType()), "__evOutputs");
		eventOutputsArgument.setAlignment(8);
		eventOutputsArgument.setNoAlias(true);
		eventOutputsArgument.setNoCapture(true);
		eventOutputsArgument.setNonNull(true);
		eventOutputsArgument.setNoUndef(true);
		arguments.add(eventOutputsArgument);
		
		Block body = new Block();
		
		for (Port port : eventOutputs) {
			if (port.getValueType() != PortKind.VALUE)
				continue;

			for (int i = 0; i < port.getChannelCount(); i++) {

				PointerType2 pointerType2 = new PointerType2(port.getEventSource());
				VarDecl outputVar = new VarDecl(pointerType2, port.getId(), new CastExpression(new ElementValue(new ArrayAccessExpr(new NameReference("__evOutputs"), new IntConstant(port.getOrder()))), pointerType2));
				outputVar.setFinal(true);
				body.addDeclaration(outputVar);
				
				// Sends the member buffer for this channel index, so a host call publishes the
				// outputs' initial values.
				SendStatement send = new SendStatement(port.getId(), new IntConstant(i),
						new MemberAccess(new NameReference("this"), valueOutportBufferName(port.getId())), true);
				body.addStatement(send);
			}
		}

		Function2 fun = new Function2(initValueOutportsName(), new VoidType(), arguments, body);
		fun.setVisibility(Visibility.VISIBLE);
		fun.setLinkage(Linkage.EXTERNAL);
		return fun;
	}

	/**
	 * Builds a fresh argument object on each call, pointing to the component struct and flagged
	 * non-null, dereferenceable, not captured, not aliased, 16-byte aligned and not undefined.
	 */
	private Argument thisArgument() {
		Argument argument = new Argument(new PointerType3(getStructType()), "this");
		argument.setNonNull(true);
		argument.setDereferenceable(true);
		argument.setNoCapture(true);
		argument.setNoAlias(true);
		argument.setAlignment(16);
		argument.setNoUndef(true);
		return argument;
	}

	/**
	 * The destructor body is empty; it only takes this.
	 */
	private Function2 buildDestructorNode()
	{
		List<Argument> arguments = new ArrayList<>();
		arguments.add(thisArgument());
		
		List body = new ArrayList<>();
		
		Block blockStatement = new Block(null, null, body);
		Function2 fun = new Function2(destructorName(), new VoidType(), arguments, blockStatement);
		fun.setVisibility(Visibility.VISIBLE);
		fun.setLinkage(Linkage.EXTERNAL);
		return fun;
		
	}
	
	/**
	 * Also empty; it takes only the mono context pointer.
	 */
	private Function2 buildMonoDestructorNode()
	{
		List<Argument> arguments = new ArrayList<>();
		arguments.add(monoCtxArg());
		List body = new ArrayList<>();
		
		Block blockStatement = new Block(null, null,body);
		Function2 fun = new Function2(monoDestructorName(),
				new VoidType(), arguments, blockStatement);
		fun.setVisibility(Visibility.VISIBLE);
		fun.setLinkage(Linkage.EXTERNAL);
		return fun;
		
	}


	/**
	 * Typed as a pointer to the mono struct when one exists, otherwise as an i8 pointer, so the
	 * constructor signature keeps the same argument count either way.
	 */
	private Argument monoCtxArg() {
		Argument argument;
		if (monoComponent != null) {
			argument = new Argument(new PointerType2(monoComponent.getStructType()), "__monoCtxArg");
		} else {
			argument = new Argument(new PointerType2(new Int8Type2()), "__monoCtxArg");
		}
		argument.setNoUndef(true);
		return argument;
	}

	private Argument shmPtrArg() {
		Argument argument = new Argument(new PointerType2(new Int8Type2()), "__shmPtrArg");
		argument.setNoUndef(true);
		return argument;
	}

	private Function2 buildStartNode()
	{
		List<Argument> arguments = new ArrayList<>();
		arguments.add(thisArgument());
		
		List body = new ArrayList<>();
		
		Block blockStatement = new Block(null, null,body);
		Function2 startNode = new Function2(startName(),
				new VoidType(), arguments, blockStatement);
		startNode.setVisibility(Visibility.VISIBLE);
		startNode.setLinkage(Linkage.EXTERNAL);
		
		// The statement is added after the function is created; the function holds the same block
		// object, so the body still appears in it.
		if (start != null)
			blockStatement.addStatement(start.body);
		
		return startNode;
	}

	private Function2 buildStopNode()
	{
		List<Argument> arguments = new ArrayList<>();
		arguments.add(thisArgument());
		
		List body = new ArrayList<>();
		
		Block blockStatement = new Block(null, null,body);
		Function2 stopNode = new Function2(stopName(),
				new VoidType(), arguments, blockStatement);
		stopNode.setVisibility(Visibility.VISIBLE);
		stopNode.setLinkage(Linkage.EXTERNAL);
		
		if (stop != null) {
			blockStatement.addStatement(stop.body);
		}
		
		return stopNode;
	}

	/**
	 * Takes no arguments and returns the component struct's size; the return type is whatever type
	 * the SizeofExpr reports for its operation.
	 */
	private Function2 buildSizeOfNode()
	{
		List sizeOfNodeBody = new ArrayList<>();

		DataType type = getStructType();
		SizeofExpr sizeofExpr = new SizeofExpr(type);
		sizeOfNodeBody.add(new ReturnStatement(sizeofExpr));
		Block blockStatement = new Block(null, null,sizeOfNodeBody);
		Function2 sizeOfNode = new Function2(sizeOfName(), sizeofExpr.getOperation(), new ArrayList<Argument> (), blockStatement);
		sizeOfNode.setVisibility(Visibility.VISIBLE);
		sizeOfNode.setLinkage(Linkage.EXTERNAL);
		return sizeOfNode;
	}

	private Function2 buildMonoSizeOfNode()
	{
		List sizeOfNodeBody = new ArrayList<>();

		SizeofExpr sizeofExpr = new SizeofExpr(monoComponent.getStructType());
		sizeOfNodeBody.add(new ReturnStatement(sizeofExpr));
		Block blockStatement = new Block(null, null,sizeOfNodeBody);
		Function2 monoSizeOfNode = new Function2(monoSizeOfName(), sizeofExpr.getOperation(), new ArrayList<Argument> (), blockStatement);
		monoSizeOfNode.setVisibility(Visibility.VISIBLE);
		monoSizeOfNode.setLinkage(Linkage.EXTERNAL);
		return monoSizeOfNode;
	}

	/**
	 * Initialises each mono member through the __monoCtxArg pointer after asserting it is not
	 * null. It then appends the flagged InitCall body, which is the reverse of the pairing in
	 * buildConstructorNode.
	 */
	private Function2 buildMonoConstructorNode()
	{
		List<Argument> arguments = new ArrayList<>();
		arguments.add(monoCtxArg());
		
		List body = new ArrayList<>();
		AssertStatement monoCheck = new AssertStatement(new NotExpression(new NullCheck(new NameReference("__monoCtxArg"))));
		monoCheck.setLocation(getLocation());
		body.add(monoCheck);
		for (VarDecl monoPort : monoPorts) {
			if (monoPort.getInitializer() != null) {
				ExpressionNode member = new MemberAccess(new NameReference("__monoCtxArg"), monoPort.getId());
				body.add(new AssignStatement(member, monoPort.getInitializer().duplicate()));
			} else if (monoPort.getType() instanceof StructType2) {

				StructDecl decl = ((StructType2)monoPort.getType()).getOwner();

				assert AssertUtil.isTrue(decl != null);
				Function2 monoConstructor = decl.getConstructor();
				if(monoConstructor != null) {
					ExpressionNode accessor = new MemberAccess(new NameReference(monoPort.getId()), monoConstructor.getId());
					ExpressionNode call = new MethodCall(accessor, new ArrayList<>());
					body.add(call);
				}
			}
		}
		if (constructor != null) {
			body.add(constructor.getBody());
		}
		Block blockStatement = new Block(null, null,body);
		Function2 monoConstructorNode = new Function2(monoConstructorName(), new VoidType(), arguments, blockStatement);
		monoConstructorNode.setVisibility(Visibility.VISIBLE);
		monoConstructorNode.setLinkage(Linkage.EXTERNAL);
		return monoConstructorNode;
	}

	/**
	 * Builds the per-sample loop of a process variant. numberOfRolledAudioInputs is a channel
	 * bitmask; for example, with two channels, mask 2 (binary 10) reads channel 0 on every sample
	 * and leaves channel 1 at the value buildInputLocals loaded from index 0.
	 */
	private BaseStatement buildProcessArgs(long numberOfRolledAudioInputs, ExpressionNode sampleCount)
	{
		List forBody = new ArrayList<>();
		List<VarDecl> locals = new ArrayList<VarDecl>();
		for (Port p: audioInputs) {
			assert AssertUtil.isTrue(p.getAudioChannels() > 0);
			for (int i = 0; i < p.getChannelCount(); i++) {
				// Because + binds tighter than <<, the bit tested is 1 << (order + i). Bits are
				// only tested when unrolling, which limits channels to fewer than 4, so an int
				// shift suffices.
				if (!canUnroll() || (numberOfRolledAudioInputs & (1 << p.getOrder() + i)) == 0) {
					NameReference inputArr = new NameReference("__audioInputs" + (p.getOrder() + i));
					ExpressionNode offset;
					// Without unrolling, a single variant serves every flag combination, so each
					// read is multiplied by the channel's stride: 0 keeps index 0 and 1 walks the
					// buffer.
					if (!canUnroll()) {
						offset = new Multiply(new NameReference("__sampleIndex"), new NameReference(audioInputStrideName(p.getOrder() + i)));
					} else {
						offset = new NameReference("__sampleIndex");
					}					
					ArrayAccessExpr src = new ArrayAccessExpr(inputArr, offset);
					// Array ports take one element per channel, while scalar ports use the port
					// variable itself.
					ExpressionNode dest = p.isArray() ? new ArrayAccessExpr(new NameReference(p.getId()), new IntConstant(i)) : new NameReference(p.getId());
					forBody.add(new AssignStatement(dest, src));
				}
			}
		}
		if (sizeOf != null) 
			forBody.add(sizeOf.getTarget().copy());
		// Every output channel is stored at the current sample index, whether or not any inputs
		// are rolled.
		for (Port p: audioOutputs) { 
			p.getSourceType();
			for (int i = 0; i < p.getChannelCount(); i++) {
				NameReference outputArr = new NameReference("__audioOutputs" + (p.getOrder() + i));
				ArrayAccessExpr dest = new ArrayAccessExpr(outputArr, new NameReference("__sampleIndex"));
				if (!p.isArray()) {
					forBody.add(new AssignStatement(dest, new NameReference(p.getId())));
				} else {
					forBody.add(new AssignStatement(dest, new ArrayAccessExpr(new NameReference(p.getId()), new IntConstant(i))));
				}
			}
		}
		// The loop has no initializer and stops when __sampleIndex equals sampleCount, so it
		// continues from wherever the index stands. The sample-accurate variant relies on this to
		// process up to the next event and resume later.
		NotEqual condition = new NotEqual(new NameReference("__sampleIndex"), sampleCount);
		DerefExpr increment = new DerefExpr(new NameReference("__sampleIndex"));
		Block forBlock = new Block(null, locals, forBody);
		ForStatement forLoop = new ForStatement(null, null, condition, increment, forBlock);
		Block body = new Block();
		body.addStatement(forLoop);
		// The copied body runs once after the loop ends, not per sample.
		if (monoSizeOf != null)
			body.addStatement(monoSizeOf.getBody().copyBlock());
		return body;
	}

	private boolean canUnroll() {
		return (monoLevel < 4) && ! noAudioOptim;
	}
	
	/**
	 * Signature of each process variant. Its order must match buildProcessCallArgs exactly: this,
	 * input channel pointers, the input flags, output channel pointers, the output flags pointer,
	 * then event inputs and outputs. Each group is present only when matching ports exist.
	 */
	private List<Argument> buildProcessArgList() {
		List<Argument> arguments = new ArrayList<>();
		arguments.add(thisArgument());

		for (Port port : audioInputs) {
			for (int i = 0; i < port.getChannelCount(); i++) {
				Argument argument = new Argument(new PointerType2(port.getSourceType()), "__audioInputs" + (port.getOrder() + i));
				argument.setAlignment(16);
				argument.setNoAlias(true);
				argument.setNoCapture(true);
				argument.setNonNull(true);
				argument.setNoUndef(true);
				arguments.add(argument);
			}
		}
		if (!audioInputs.isEmpty()) {
			Argument argument = new Argument(new Int64Type2(), "__audioInputsAreCompressed");
			argument.setNoUndef(true);
			arguments.add(argument);
		}

		for (Port port : audioOutputs) {
			for (int i = 0; i < port.getChannelCount(); i++) {
				Argument argument = new Argument(new PointerType2(port.getSourceType()), "__audioOutputs" + (port.getOrder() + i));
				argument.setAlignment(16);
				argument.setNoAlias(true);
				argument.setNoCapture(true);
				argument.setNonNull(true);
				argument.setNoUndef(true);
				arguments.add(argument);
			}
		}
		if (!audioOutputs.isEmpty()) {
			Argument argument = new Argument(new PointerType2(new Int64Type2()), "__audioOutputsAreCompressed");
			argument.setAlignment(4);
			argument.setNoAlias(true);
			argument.setNoCapture(true);
			argument.setNonNull(true);
			argument.setNoUndef(true);
			arguments.add(argument);
		}

		if (!eventInputs.isEmpty()) {
			Argument argument = new Argument(new PointerType2(componentStruct.getStructType()), "__evInputs");
			argument.setAlignment(8);
			argument.setNoAlias(true);
			argument.setNoCapture(true);
			argument.setNonNull(true);
			argument.setNoUndef(true);
			arguments.add(argument);
		}
		if (!eventOutputs.isEmpty()) {
			Argument argument = new Argument(new PointerType2(componentStruct.getStructType()), "__evOutputs");
			argument.setAlignment(8);
			argument.setNoAlias(true);
			argument.setNoCapture(true);
			argument.setNonNull(true);
			argument.setNoUndef(true);
			arguments.add(argument);
		}
		return arguments;
	}

	/**
	 * Fixed signature of the public process entry: every pointer and flag is always present,
	 * whatever ports the component has, and the entry forwards only what the variants need.
	 */
	private List<Argument> buildFixedArgs() {
		assert AssertUtil.isTrue(audioInNode != null);
		assert AssertUtil.isTrue(audioOutNode != null);
		List<Argument> arguments = new ArrayList<>();
		arguments.add(thisArgument());

		Argument argument = new Argument(new PointerType2(audioInNode.getStructType()), "__audioInputs");
		argument.setAlignment(16);
		argument.setNoAlias(true);
		argument.setNoCapture(true);
		argument.setNonNull(true);
		argument.setNoUndef(true);
		arguments.add(argument);

		Argument argument1 = new Argument(new Int64Type2(), "__audioInputsAreCompressed");
		argument1.setNoUndef(true);
		arguments.add(argument1);

		Argument argument2 = new Argument(new PointerType2(audioOutNode.getStructType()), "__audioOutputs");
		argument2.setAlignment(16);
		argument2.setNoAlias(true);
		argument2.setNoCapture(true);
		argument2.setNonNull(true);
		argument2.setNoUndef(true);
		arguments.add(argument2);

		Argument argument3 = new Argument(new PointerType2(new Int64Type2()), "__audioOutputsAreCompressed");
		argument3.setAlignment(4);
		argument3.setNoAlias(true);
		argument3.setNoCapture(true);
		argument3.setNonNull(true);
		argument3.setNoUndef(true);
		arguments.add(argument3);

		Argument argument4 = new Argument(new PointerType2(componentStruct.getStructType()), "__evInputs");
		argument4.setAlignment(8);
		argument4.setNoAlias(true);
		argument4.setNoCapture(true);
		argument4.setNonNull(true);
		argument4.setNoUndef(true);
		arguments.add(argument4);

		Argument argument5 = new Argument(new PointerType2(componentStruct.getStructType()), "__evOutputs");
		argument5.setAlignment(8);
		argument5.setNoAlias(true);
		argument5.setNoCapture(true);
		argument5.setNonNull(true);
		argument5.setNoUndef(true);
		arguments.add(argument5);


		return arguments;
	}
	
	private void prepareBody(Block blockStatement) {
		
	}
	
	/**
	 * Declares __sampleIndex starting at 0, and loads each audio input from index 0 of its first
	 * channel, or of each channel for array ports. Rolled channels keep those values for the whole
	 * block. Outputs start at 0.0, as a scalar or a vector.
	 */
	private List<VarDecl> buildInputLocals() {
		List<VarDecl> locals = new ArrayList<>();
		locals.add(new VarDecl(nullType, "__sampleIndex", new IntConstant(0L)));
		for (Port port: audioInputs) {
			assert AssertUtil.isTrue(port.getAudioChannels() > 0);
			if (!port.isArray()) {
				NameReference inputArr = new NameReference("__audioInputs" + port.getOrder());
				ArrayAccessExpr src = new ArrayAccessExpr(inputArr, new IntConstant(0L));
				locals.add(new VarDecl(port.getSourceType(), port.getId(), src));
			} else {
				List<ExpressionNode> exprs = new ArrayList<>();
				for (int channel = 0; channel < port.getArraySize(); channel++) {
					NameReference inputArr = new NameReference("__audioInputs" + (port.getOrder() + channel));
					exprs.add(new ArrayAccessExpr(inputArr, new IntConstant(0L)));
				}
				locals.add(new VarDecl(new ArrayType(port.getSourceType(), new IntConstant(port.getArraySize())), port.getId(), new ElementList(exprs)));
			}
			
		}
		for (Port p: audioOutputs) {
			if (!p.isArray() && !(p.getSourceType() instanceof ArrayType)) {
				locals.add(new VarDecl(p.getEffectiveType(), p.getId(), new DoubleValue(0.0)));
			} else {
				locals.add(new VarDecl(p.getEffectiveType(), p.getId(), new VectorValue(new DoubleValue(0.0))));
			}
		}
		return locals;
	}
	
	/**
	 * Builds one constant stride per input channel from the flags bitmask: 0 when the channel's
	 * bit is set and 1 otherwise. For example, channel 1 tests c = 2; flags 0b10 give stride 0, so
	 * the channel is always read at index 0.
	 */
	private List<VarDecl> buildCompressedFlags()
	{
		List<VarDecl> locals = new ArrayList<>();
		for (Port port: audioInputs) {
			assert AssertUtil.isTrue(port.getAudioChannels() > 0);
			for (int i = 0; i < port.getChannelCount(); i++) {
				NameReference inputArr = new NameReference("__audioInputsAreCompressed");
				long c = 1L << (port.getOrder() + i);
				IntConstant audioIndex = new IntConstant(c);
				EqualExpr condition = new EqualExpr(new BitAccessExpr(inputArr, audioIndex), new IntConstant(c));
				ConditionalExpr conditionalExpr = new ConditionalExpr(condition, new IntConstant(0L), new IntConstant(1L));
				VarDecl stride = new VarDecl(nullType, audioInputStrideName(port.getOrder() + i), conditionalExpr);
				stride.setFinal(true);
				locals.add(stride);
				
			}
		}
		return locals;
		
	}
	
	/**
	 * __nextInEvIndex starts at the block size. Each event channel then gets final locals for its
	 * event-block pointer, event count, event size and data pointer, all taken from element
	 * portIdx of __evInputs, plus a mutable index starting at 0.
	 */
	private List<VarDecl> buildEventInputLocals()
	{
		List<VarDecl> locals = new ArrayList<>();
		locals.add(new VarDecl(new Int32Type(), "__nextInEvIndex", new IntConstant(getScope().getRoot().getBlockSize())));
		for (Port port : eventInputs) {
			for (int i = 0; i < port.getChannelCount(); i++) {
				String inEvPtrName = inEvPortPtrName(port, i);
				int portIdx = port.getOrder() + i;

				VarDecl evPtr = new VarDecl(new PointerType3(port.getEventSource()), inEvPtrName,
						new CastExpression(new ElementValue(new ArrayAccessExpr(new NameReference("__evInputs"), new IntConstant(portIdx))), new PointerType2(port.getEventSource())));
				evPtr.setFinal(true);
				locals.add(evPtr);
				
				VarDecl numEvInEv = new VarDecl(new Int32Type(), inNumEvName(portIdx),
						new MemberAccess(new NameReference(inEvPtrName), "eventCount"));
				numEvInEv.setFinal(true);
				locals.add(numEvInEv);
				
				VarDecl inEvSize = new VarDecl(new Int32Type(), inEvSizeName(portIdx),
						new MemberAccess(new NameReference(inEvPtrName), "eventDataSize"));
				inEvSize.setFinal(true);
				locals.add(inEvSize);

				VarDecl inEvPtrPtr = new VarDecl(new PointerType2(new Int8Type()), inEvDataPtrName(portIdx),
						new MemberAccess(new NameReference(inEvPtrName), "events"));
				inEvPtrPtr.setFinal(true);
				locals.add(inEvPtrPtr);

				VarDecl inEvIndex = new VarDecl(new Int32Type(), inEvIndexName(portIdx), new IntConstant(0L));
				locals.add(inEvIndex);

			}
		}
		return locals;
	}
	
	/**
	 * Variant used when no event input needs per-event handling: it declares locals and runs the
	 * sample loop over the whole block size taken from the root config.
	 */
	private Function2 buildProcessFunction(EngineConfig config, long audioInputFlags)
	{
		Block body = new Block();
		prepareBody(body);		

		body.addDeclarations(buildInputLocals());
		
		body.addDeclarations(buildCompressedFlags());

		body.addDeclarations(buildEventOutputLocals());
		
		body.addStatement(buildProcessArgs(audioInputFlags, new IntConstant(config.getBlockSize())));
		 
		// The name carries the flag mask, so the entry's switch case i calls the variant built for
		// mask i.
		return new Function2(processNameFor(audioInputFlags), new VoidType(), buildProcessArgList(), body);
	}

	

	/**
	 * Each event output gets a pointer local with the port's id. Array ports get an array of
	 * pointers taken from consecutive __evOutputs elements, starting at the port's order.
	 */
	private List<VarDecl> buildEventOutputLocals() {
		List<VarDecl> locals = new ArrayList<>();
		for (Port port : eventOutputs) {
			PointerType2 t = new PointerType2(port.getEventSource());
			NameReference evOutputsAddr = new NameReference("__evOutputs");
			if (!port.isArray()) {
				VarDecl outputVar = new VarDecl(t, port.getId(), new CastExpression(
						new ElementValue(new ArrayAccessExpr(evOutputsAddr, new IntConstant(port.getOrder()))), t 
					));
				locals.add(outputVar);
			} else {
				int count = port.getArraySize();
				DataType arrayType = new ArrayType(t, new IntConstant(count));
				
				WrappedExpression wrappedEvOutputs = new WrappedExpression(evOutputsAddr);
				List<ExpressionNode> exprs = new ArrayList<>(); 
				for (int i = 0; i < count; i++) {
					exprs.add(new CastExpression(new ElementValue(new ArrayAccessExpr(wrappedEvOutputs, new IntConstant(port.getOrder() + i))), t));
				}
				VarDecl arrayDecl= new VarDecl(arrayType, port.getId(), new ElementList(exprs));
				locals.add(arrayDecl);
			}
		}
		return locals;
	}
	
	/**
	 * Address of the current event of a channel: data pointer plus index times event size. For
	 * example, index 3 with size 16 gives byte offset 48. That address is cast to a pointer to the
	 * channel's input event struct.
	 */
	private ExpressionNode inEvPortPtrExpr(int portIdx) {
		NameReference index = new NameReference(inEvIndexName(portIdx));
		NameReference evSize = new NameReference(inEvSizeName(portIdx));
		Multiply offset = new Multiply(index, evSize);
		NameReference evPtr = new NameReference(inEvDataPtrName(portIdx));
		ElementValue inEvPortPtr = new ElementValue(new ArrayAccessExpr(evPtr, offset));
		return new CastExpression(inEvPortPtr, new PointerType2(inputEventTypes.get(portIdx).getStructType()));
	}

	/**
	 * Applies the same DerefExpr form the sample loop uses as its step to this channel's event
	 * index, and is placed after an event has been handled.
	 */
	private ExpressionNode inEvIndexExpr(int portIdx) {
		return new DerefExpr(new NameReference(inEvIndexName(portIdx)));
	}
	
	/**
	 * Variant for last-event-only value inputs: for each channel it jumps to the final event,
	 * copies its value into the port variable, and runs the modifier only when the value changed.
	 * It then processes the whole block in one loop.
	 */
	private Function2 buildProcessFunctionEvents(EngineConfig config, long audioInputFlags)
	{
		Block body = new Block();
		prepareBody(body);

		body.addDeclarations(buildInputLocals());
		body.addDeclarations(buildEventInputLocals());
		body.addDeclarations(buildCompressedFlags());
		body.addDeclarations(buildEventOutputLocals());

		addNoteOffsets(body);

		Block whileBody = new Block();

		for (Port port : eventInputs) {
			for (int i = 0; i < port.getChannelCount(); i++) {
				assert AssertUtil.isTrue(port.usesLastEventOnly());
				assert AssertUtil.isTrue(port.getValueType() == PortKind.VALUE);

				int portIdx = port.getOrder() + i;

				// Sets the index to count - 1, so only the final event of the block is read.
				SubtractOperation indexInc = new SubtractOperation(new NameReference(inNumEvName(portIdx)), new IntConstant(1L));
				body.addStatement(new AssignStatement(new NameReference(inEvIndexName(portIdx)), indexInc));

				Block ifStatements = new Block();

				WrappedExpression event = new WrappedExpression(new MemberAccess(inEvPortPtrExpr(portIdx), "event"));

				ExpressionNode dest = new NameReference(port.getId());
				if (port.isArray()) {
					dest = new ArrayAccessExpr(dest, new IntConstant(i));
				}
				AssignStatement assignRawValue = new AssignStatement(dest, event);

				// The comparison is built before the assignment inside the block runs, so the
				// modifier only fires when the incoming value differs from the stored one.
				if (port.getModifier() != null) {
					Block pluginMod = new Block();

					if (port.isArray()) {
						// For array ports the modifier sees the channel number as a constant under
						// the port's index name.
						ConstDeclaration indexDecl = new ConstDeclaration(new Int32Type(), port.getIndexName(), new IntConstant(i));
						pluginMod.addTypeDef(indexDecl);
					}

					pluginMod.addStatement(assignRawValue);
					pluginMod.addStatement(port.getModifier().getBody().copyBlock());

					ExpressionNode dest2 = new NameReference(port.getId());
					if (port.isArray()) {
						dest2 = new ArrayAccessExpr(dest2, new IntConstant(i));
					}
					NotEqual comp = new NotEqual(event, dest2);
					ifStatements.addStatement(new IfStatement(comp, pluginMod, null));
				} else {
					ifStatements.addStatement(assignRawValue);
				}
				whileBody.addStatement(ifStatements);
			}
		}
		// The per-channel updates are wrapped in ReturnToBreak, so a return inside a copied
		// modifier body ends that block instead of the whole process function.
		body.addStatement(new ReturnToBreak(whileBody));

		body.addStatement(buildProcessArgs(audioInputFlags, new IntConstant(config.getBlockSize())));
		return new Function2(processNameFor(audioInputFlags), new VoidType(), buildProcessArgList(), body);
	}

	/**
	 * Variant for sample-accurate inputs: it applies start-of-block events, takes a fast path when
	 * no events remain, and otherwise alternates between processing samples up to the next event
	 * offset and handling the events due at the current sample.
	 */
	private Function2 buildProcessFunctionSamples(EngineConfig config, long audioInputFlags) throws LocatedException
	{
		Block body = new Block();
		prepareBody(body);

		body.addDeclarations(buildInputLocals());
		body.addDeclarations(buildEventInputLocals());
		body.addDeclarations(buildCompressedFlags());
		body.addDeclarations(buildEventOutputLocals());

		addNoteOffsets(body);

		Block whileBody = new Block();

		// The index is reset to 0 before the start-of-block pass, so the do-while below starts at
		// the first sample.
		whileBody.addStatement(new AssignStatement(new NameReference("__sampleIndex"), new IntConstant(0L)));
		for (Port port : eventInputs) {
			for (int i = 0; i < port.getChannelCount(); i++) {
				int portIdx = port.getOrder() + i;
				LessThan evExists = new LessThan(new NameReference(inEvIndexName(portIdx)), new NameReference(inNumEvName(portIdx)));
				ExpressionNode offset = new CastExpression(new MemberAccess(inEvPortPtrExpr(portIdx), "sampleOffset"), nullType);
				// Events whose raw sampleOffset equals -0x80000000, the smallest 32-bit int, are
				// handled here before any sample is processed.
				EqualExpr offsetEqualNoOffset = new EqualExpr(offset, new IntConstant(-0x80000000L));

				ExpressionNode eventReadyForSampleIndex;
				// Last-event-only value channels always take their final event, so their condition
				// is simply true.
				if (port.getValueType() == PortKind.VALUE &&
					port.usesLastEventOnly()) {

					eventReadyForSampleIndex = new BooleanLiteral(true);
				} else {
					eventReadyForSampleIndex = new LogicalAndExpr(evExists, offsetEqualNoOffset);
				}

				Block ifStatements = new Block();
				if (port.getValueType() == PortKind.VALUE) {
					if (port.usesLastEventOnly()) {
						SubtractOperation indexInc = new SubtractOperation(
								new NameReference(inNumEvName(portIdx)),
								new IntConstant(1L));
						whileBody.addStatement(new AssignStatement(new NameReference(inEvIndexName(portIdx)), indexInc));
					}

					WrappedExpression numValInEv = new WrappedExpression(new MemberAccess(inEvPortPtrExpr(portIdx), "event"));

					ExpressionNode dest = new NameReference(port.getId());
					if (port.isArray()) {
						dest = new ArrayAccessExpr(dest, new IntConstant(i));
					}
					AssignStatement assignRawValue = new AssignStatement(dest, numValInEv);

					if (port.getModifier() != null) {
						Block pluginMod = new Block();

						if (port.isArray()) {
							if (!port.getIndexName().isEmpty()) {
								ConstDeclaration indexDecl = new ConstDeclaration(new Int32Type(), port.getIndexName(), new IntConstant(i));
								pluginMod.addTypeDef(indexDecl);
							}
						}

						pluginMod.addStatement(assignRawValue);
						pluginMod.addStatement(new ReturnToBreak(port.getModifier().getBody().copyBlock()));

						ExpressionNode dest2 = new NameReference(port.getId());
						if (port.isArray()) {
							dest2 = new ArrayAccessExpr(dest2, new IntConstant(i));
						}
						NotEqual comp = new NotEqual(numValInEv, dest2);
						ifStatements.addStatement(new IfStatement(comp, pluginMod, null));
					} else {
						ifStatements.addStatement(assignRawValue);
					}
				}

				// The event index is stepped whether or not the value was applied, so the same
				// event is not seen again by the sample-accurate loop.
				ifStatements.addStatement(inEvIndexExpr(portIdx));
				whileBody.addStatement(new IfStatement(eventReadyForSampleIndex, ifStatements, null));
			}
		}
		body.addStatement(whileBody);

		// ORs together count minus index for each sample-accurate event (non-VALUE) channel, so
		// the result is zero only when every such channel has consumed all its events; with none,
		// it stays the constant 0.
		ExpressionNode noEvents = new IntConstant(0L);
		for (Port port : eventInputs) {
			if (port.isSampleAccurate() && !port.usesLastEventOnly()) {
				for (int i = 0; i < port.getChannelCount(); i++) {
					// A VALUE port breaks out of its channel loop, so none of its channels join
					// the check.
					if (port.getValueType() == PortKind.VALUE) {
						break;
					}

					int portIdx = port.getOrder() + i;
					ExpressionNode numEvsInEv = new SubtractOperation(new NameReference(inNumEvName(portIdx)), new NameReference(inEvIndexName(portIdx)));
					noEvents = new BitwiseOrExpression(noEvents, numEvsInEv);
				}
			}
		}
		Block ifBody = new Block();
		// Fast path: a single loop over the whole block, then an early return that skips the
		// do-while.
		ifBody.addStatement(buildProcessArgs(audioInputFlags, new IntConstant(config.getBlockSize())));
		ifBody.addStatement(new ReturnStatement());
		body.addStatement(new IfStatement(new EqualExpr(noEvents, new IntConstant(0L)), ifBody, null));

		// Finds the nearest pending event: it resets __nextInEvIndex to the block size, then
		// lowers it to any smaller offset. For example, with block 64 and pending offsets 10 and
		// 30, the loop stops at 10.
		Block doWhile = new Block();
		doWhile.addStatement(new AssignStatement(new NameReference("__nextInEvIndex"), new IntConstant(config.getBlockSize())));
		for (Port port : eventInputs) {
			for (int i = 0; i < port.getChannelCount(); i++) {
				if (port.isSampleAccurate() && !port.usesLastEventOnly()) {
					int portIdx = port.getOrder() + i;
					LessThan condition0 = new LessThan(new NameReference(inEvIndexName(portIdx)), new NameReference(inNumEvName(portIdx)));

					// The sample position is the sampleOffset field shifted right by 8 bits, both
					// here and in the match below.
					WrappedExpression sampleOffset = new WrappedExpression(new CastExpression(new ShiftRightExpression(new MemberAccess(inEvPortPtrExpr(portIdx), "sampleOffset"), new IntConstant(8L)), nullType));
					doWhile.addStatement(sampleOffset);
					LessThan condition1 = new LessThan(sampleOffset, new NameReference("__nextInEvIndex"));
					doWhile.addStatement(new IfStatement(new LogicalAndExpr(condition0, condition1), new AssignStatement(new NameReference("__nextInEvIndex"), sampleOffset), null));
				}
			}
		}

		// Handles every event due at the current sample: a while loop per channel runs until that
		// channel's next event lies later. EVENT ports without a modifier are skipped entirely.
		Block whileBody2 = new Block();
		for (Port port : eventInputs) {
			for (int i = 0; i < port.getChannelCount(); i++) {
				if (!port.usesLastEventOnly()) {
					Block blockStatement;
					if (port.getModifier() == null) {
						if (port.getValueType() == PortKind.EVENT) {
							continue;
						}
						blockStatement = new Block();
					} else {
						blockStatement = port.getModifier().getBody().copyBlock();
						if (port.isArray() && !port.getIndexName().isEmpty()) {
							ConstDeclaration indexDecl = new ConstDeclaration(new Int32Type(), port.getIndexName(), new IntConstant(i));
							blockStatement.addTypeDef(indexDecl);
						}
					}
					int portIdx = port.getOrder() + i;
					LessThan evsExistsInEv = new LessThan(new NameReference(inEvIndexName(portIdx)), new NameReference(inNumEvName(portIdx)));
					CastExpression evSampleOffsetEqualSample0 = new CastExpression(new ShiftRightExpression(new MemberAccess(inEvPortPtrExpr(portIdx), "sampleOffset"), new IntConstant(8L)), nullType);
					EqualExpr evSampleOffsetEqualSample = new EqualExpr(evSampleOffsetEqualSample0, new NameReference("__sampleIndex"));

					Block ifSampleOffset = new Block();
					if (!(port.getSourceType() instanceof VoidType)) {
						MemberAccess evt = new MemberAccess(inEvPortPtrExpr(portIdx), "event");

						if (port.getValueType() == PortKind.EVENT) {
							// An EVENT port's payload is exposed to the modifier as a final local
							// with the port's id, inserted first in the copied block.
							VarDecl evarg = new VarDecl(DataType.wrap(port.getSourceType(), false), port.getId(), evt);
							evarg.setFinal(true);
							blockStatement.insertDeclaration(0, evarg);
						} else {
							// Only EVENT and VALUE kinds carry a payload here; any other kind with
							// a non-void source type throws IllegalStateException.
							if (port.getValueType() != PortKind.VALUE) {
								throw new IllegalStateException();
							}
							ExpressionNode dest = new NameReference(port.getId());
							if (port.isArray()) {
								dest = new ArrayAccessExpr(dest, new IntConstant(i));
							}
							ifSampleOffset.addStatement(new AssignStatement(dest, evt));
						}
					}
					ifSampleOffset.addStatement(new ReturnToBreak(blockStatement));
					ifSampleOffset.addStatement(inEvIndexExpr(portIdx));

					whileBody2.addStatement(new WhileStatement(new LogicalAndExpr(evsExistsInEv, evSampleOffsetEqualSample), ifSampleOffset));
				}
			}
		}
		if (initValueOutports != null)
			whileBody2.addStatement(initValueOutports.getBody());

		// This loop runs from the current sample up to the next event offset instead of the block
		// size.
		BaseStatement processArgs = buildProcessArgs(audioInputFlags, new NameReference("__nextInEvIndex"));
		Block doBody = new Block();
		// Each round processes samples up to the next event and then handles the events at that
		// sample. For example, with one event at 10: samples 0 to 9, the event, then 10 to 63, and
		// the loop ends at 64.
		DoWhileStmt doWhileLoop = new DoWhileStmt(doBody, new NotEqual(new NameReference("__sampleIndex"), new IntConstant(config.getBlockSize())));
		doBody.addStatement(doWhile);
		doBody.addStatement(processArgs);
		doBody.addStatement(whileBody2);

		body.addStatement(doWhileLoop);

		return new Function2(processNameFor(audioInputFlags), new VoidType(), buildProcessArgList(), body);
	}
	
	/**
	 * Adds asserts only when the scope has a unit. For each VALUE input channel it asserts that
	 * the event count is not negative and that the first event's sampleOffset is 0 or -0x80000000.
	 */
	private void addNoteOffsets(Block body) {
		if (!getScope().hasUnit())
			return;

		Block tmp = new Block();

		for (Port port : eventInputs) {
			if (port.getValueType() != PortKind.VALUE) {
				continue;
			}
			for (int j = 0; j < port.getChannelCount(); j++) {
				int portIdx = port.getOrder() + j;
				NameReference inEvNum = new NameReference(inNumEvName(portIdx));
				GreaterEqual reset = new GreaterEqual(inEvNum, new IntConstant(0L));

				AssertStatement resetNoteOffsets = new AssertStatement(reset);
				resetNoteOffsets.setLocation(getLocation());
				tmp.addStatement(resetNoteOffsets);

				ExpressionNode sampleOffset = new CastExpression(new MemberAccess(inEvPortPtrExpr(portIdx), "sampleOffset"), nullType);
				WrappedExpression sampleOffsetWrapped = new WrappedExpression(sampleOffset);
				EqualExpr noOffset = new EqualExpr(sampleOffsetWrapped, new IntConstant(-0x80000000L));
				EqualExpr nullOffset = new EqualExpr(sampleOffsetWrapped, new IntConstant(0L));
				ExpressionNode computeNoSampleOffset = new LogicalOrExpression(nullOffset, noOffset);

				AssertStatement acc = new AssertStatement(computeNoSampleOffset);
				acc.setLocation(getLocation());
				tmp.addStatement(acc);
			}
		}
		body.addStatement(tmp);
	}

	/**
	 * Picks the process variant. Any non-last-only port that is sample accurate selects the sample
	 * variant; otherwise any last-only port selects the event variant; otherwise the plain variant
	 * is used. For example, [last-only, sample-accurate] gives the sample variant.
	 */
	private Function2 buildProcessDispatch(EngineConfig config, long audioInputFlags) throws LocatedException {
		boolean sampleAccurateEvents = false;
		boolean irregularEvents = false;
		for (Port port : eventInputs) {
			if (port.usesLastEventOnly()) {
				irregularEvents = true;
			} else if (port.isSampleAccurate()) {
				sampleAccurateEvents = true;
				break;
			}
		}

		if (sampleAccurateEvents) {
			return buildProcessFunctionSamples(config, audioInputFlags);
		} else if (irregularEvents) {
			return buildProcessFunctionEvents(config, audioInputFlags);
		} else {
			return buildProcessFunction(config, audioInputFlags);
		}

	}

	/**
	 * Public process entry: it asserts the mono context, publishes the value-output buffers, calls
	 * the variant matching the compressed-input flags, and returns 0 or 1 from the should-process
	 * function, or 2 when there is none.
	 */
	private Function2 buildProcessNode() {
				
		List<Argument> arguments = buildFixedArgs();

		// This local means "has audio inputs" and shadows the canUnroll() method, which is still
		// called inside the loop below.
		boolean canUnroll = audioInputs != null && !audioInputs.isEmpty();
		
		Block body = new Block();
		// Starts at -0x80000000; the variants declare their own __sampleIndex.
		body.addDeclaration(new VarDecl(nullType, "__sampleIndex", new IntConstant(-0x80000000L)));
		if (!monoPorts.isEmpty()) {
			AssertStatement assert1 = new AssertStatement(new NotExpression(new NullCheck(new NameReference("__mono"))));
			assert1.setLocation(getLocation());
			body.addStatement(assert1);
		}
		for (Port port : eventOutputs) {
			if (port.getValueType() != PortKind.VALUE)
				continue;

			for (int i = 0; i < port.getChannelCount(); i++) {
				PointerType2 t = new PointerType2(port.getEventSource());
				VarDecl outputVar = new VarDecl(t, port.getId(), new CastExpression(
					new ElementValue(new ArrayAccessExpr(new NameReference("__evOutputs"), new IntConstant(port.getOrder()))), t
					));

				outputVar.setFinal(true);
				body.addDeclaration(outputVar);

				SendStatement send = new SendStatement(port.getId(), new IntConstant(i),
					new MemberAccess(new NameReference("this"), valueOutportBufferName(port.getId())), true);
				body.addStatement(send);
			}
		}

		// The switch value is the raw flags bitmask, and case i calls the variant built for mask
		// i. For example, with two channels, flags 3 call process_3, which reads neither channel
		// per sample.
		if (canUnroll) {
			ArrayList<AbstractCase> cases = new ArrayList<>();
			int numberOfAudioConfigs = 1 << monoLevel;
			
			for (int i = 0; i < numberOfAudioConfigs; i++) {
				ArrayList arguments0 = buildProcessCallArgs();
				MethodCall processCall = new MethodCall(new NameReference(processNameFor((long) i)), arguments0);
				Block body0 = new Block();
				body0.addStatement(processCall);
				IntConstant id = new IntConstant(i);
				ArrayList<IntConstant> identifiers = new ArrayList<>();
				identifiers.add(id);
				// When unrolling is off, a single default case calls process_0, which reads every
				// input through strides.
				AbstractCase processCase = canUnroll() ? new LlvmSwitchCase(identifiers, body0) : new DefaultCase(body0);
				cases.add(processCase);
				if (!canUnroll()) {
					break;
				}
			}
			
			body.addStatement(new SwitchStatement(new NameReference("__audioInputsAreCompressed"), cases));			
		} else {
			// With no audio inputs there are no flags to switch on, so only process_0 is called.
			ArrayList arguments2 = buildProcessCallArgs();
			body.addStatement(new MethodCall(new NameReference(processNameFor(0L)), arguments2));			
		}
		
		if (shouldProcess != null) {
			ArrayList<ExpressionNode> arguments2 = new ArrayList<>();
			arguments2.add(new NameReference("this"));
			MethodCall shouldProcessCall = new MethodCall(new NameReference(shouldProcessName()), arguments2);
			// A true result from the should-process function maps to 0, and false to 1.
			ConditionalExpr conditional = new ConditionalExpr(shouldProcessCall, new IntConstant(0L), new IntConstant(1L));
			body.addStatement(new ReturnStatement(conditional));
		} else {
			body.addStatement(new ReturnStatement(new IntConstant(2L)));					
		}
		
		Function2 processNode = new Function2(processName(), new Int32Type(), arguments, body);
		processNode.setVisibility(Visibility.VISIBLE);
		processNode.setLinkage(Linkage.EXTERNAL);
		return processNode;
	}

	/**
	 * Call arguments for a variant, unpacked from the entry's fixed arguments; the order must
	 * match buildProcessArgList.
	 */
	private ArrayList buildProcessCallArgs() {
		ArrayList arguments = new ArrayList<>();
		arguments.add(new NameReference("this"));

		WrappedExpression audioInputsRef = new WrappedExpression(new NameReference("__audioInputs"));
		for (Port port : audioInputs) {
			for (int i = 0; i < port.getChannelCount(); i++) {
				arguments.add(new MemberAccess(audioInputsRef, "audioIn" + (port.getOrder() + i)));
			}
		}
		if (!audioInputs.isEmpty()) {
			arguments.add(new NameReference("__audioInputsAreCompressed"));
		}

		WrappedExpression audioOutputsRef = new WrappedExpression(new NameReference("__audioOutputs"));
		for (Port port : audioOutputs) {
			for (int i = 0; i < port.getChannelCount(); i++) {
				arguments.add(new MemberAccess(audioOutputsRef, "audioOut" + (port.getOrder() + i)));
			}
		}
		if (!audioOutputs.isEmpty()) {
			arguments.add(new NameReference("__audioOutputsAreCompressed"));
		}

		if (!eventInputs.isEmpty()) {
			arguments.add(new NameReference("__evInputs"));
		}
		if (!eventOutputs.isEmpty()) {
			arguments.add(new NameReference("__evOutputs"));
		}
		return arguments;
	}


	/**
	 * Builds one event struct per port from its source type, named by the port's order. It adds
	 * that struct once per channel, so a 2-channel port at order 0 fills list slots 0 and 1 with
	 * the same struct.
	 */
	private void registerEventTypes() throws LocatedException
	{
		assert AssertUtil.isTrue(inputEventTypes.isEmpty());
		assert AssertUtil.isTrue(outputEventTypes.isEmpty());
		
		for (Port port : eventInputs) {
			StructDecl decl = SamplePortFactory.createSamplePort("input_event_type" + port.getOrder(), port.getSourceType());
			decl.setScope(getScope());
			decl.run();
			
			for (int i = 0; i < port.getChannelCount(); i++)
				inputEventTypes.add(decl);
		}
		
		for (Port port : eventOutputs) {
			StructDecl decl = SamplePortFactory.createSamplePort("output_event_type" + port.getOrder(), port.getSourceType());
			decl.setScope(getScope());
			decl.run();
			
			for (int i = 0; i < port.getChannelCount(); i++)
				outputEventTypes.add(decl);
		}

	}
	
	
	/**
	 * Emits nothing; the component's code comes out of generateInit.
	 */
	@Override
	void generate(LlvmWriter writer) {
	}
	
	/**
	 * Emits every built node; the non-mono nodes are called without null checks, so execute must
	 * have run. The user functions and the variants are emitted before the process entry that
	 * calls them.
	 */
	@Override
	public void generateInit(LlvmWriter writer)
			throws IOException, LocatedException
	{
		if (monoSizeOfNode != null)
			monoSizeOfNode.generateInit(writer);
		if (monoConstructorNode != null)
			monoConstructorNode.generateInit(writer);
		if (monoDestructorNode != null)
			monoDestructorNode.generateInit(writer);
		sizeOfNode.generateInit(writer);
		constructorNode.generateInit(writer);
		initOutputsNode.generateInit(writer);
		destructorNode.generateInit(writer);
		startNode.generateInit(writer);
		stopNode.generateInit(writer);
		for (Function2 function: processes) {
			function.generateInit(writer);
		}
		for (Function2 subNode: subNodes) {
			subNode.generateInit(writer);
		}
		processNode.generateInit(writer);
	}
	
	/**
	 * Prints a source-like form: the children first, then every generated node that exists, so it
	 * also works before execute.
	 */
	@Override
	public void write(CodeWriter out) throws IOException {
		writeChildren(out);
		out.writeLine("component " + name);
		out.writeLine("{");
		out.indent();
		
		for (Declaration child: children) {
			child.write(out);
		}
		
		if (monoSizeOfNode != null)
			monoSizeOfNode.write(out);
		if (monoConstructorNode != null)
			monoConstructorNode.write(out);
		if (monoDestructorNode != null)
			monoDestructorNode.write(out);
		if (sizeOfNode != null)
			sizeOfNode.write(out);
		if (constructorNode != null)
			constructorNode.write(out);
		if (initOutputsNode != null)
			initOutputsNode.write(out);
		if (destructorNode != null)
			destructorNode.write(out);
		if (startNode != null)
			startNode.write(out);
		if (stopNode != null)
			stopNode.write(out);
		if (processNode != null)
			processNode.write(out);
		if (subNodes != null)
			for (Function2 subNode: subNodes) {
				subNode.write(out);
			}
		
		
		out.unindent();
		out.writeLine("}");
	}

	/**
	 * Resolves the bodies of the generated nodes and variants; the user functions in processes are
	 * not resolved here.
	 */
	@Override
	public Declaration resolve() throws LocatedException {
		if (monoSizeOfNode != null)
			 monoSizeOfNode.resolveBody();
		if (monoConstructorNode != null)
			 monoConstructorNode.resolveBody();
		if (monoDestructorNode != null)
			 monoDestructorNode.resolveBody();
		if (sizeOfNode != null)
			 sizeOfNode.resolveBody();
		if (destructorNode != null)
			 destructorNode.resolveBody();
		if (constructorNode != null)
			 constructorNode.resolveBody();
		if (initOutputsNode != null)
			 initOutputsNode.resolveBody();
		if (startNode != null)
			 startNode.resolveBody();
		if (stopNode != null)
			 stopNode.resolveBody();
		if (processNode != null)
			 processNode.resolveBody();
		for (Function2 subNode: subNodes)
			subNode.resolveBody();
		
		return this;
	}

	public List getEventOutputs()
	{
		return eventOutputs;
	}
	/**
	 * Builds a new list each call, in the order audio inputs, audio outputs, event inputs, event
	 * outputs.
	 */
	public List getAllPorts() {
		ArrayList<Port> allPorts = new ArrayList<>();
		allPorts.addAll(audioInputs);
		allPorts.addAll(audioOutputs);
		allPorts.addAll(eventInputs);
		allPorts.addAll(eventOutputs);
		return allPorts;
	}

	
	@Override
	public String getId() {
		return name;
	}
	
	/**
	 * Generated names embed the component name; for example, "osc" gives
	 * "nitro_component_osc_constructor".
	 */
	String constructorName() {
		return "nitro_component_" + name + "_constructor";
	}
	
	String monoConstructorName() {
		return "nitro_component_" + name + "_mono_constructor";
	}
	
	String destructorName() {
		return "nitro_component_" + name + "_destructor";
	}
	
	private String monoDestructorName() {
		return "nitro_component_" + name + "_mono_destructor";
	}
	
	String startName() {
		return "nitro_component_" + name + "_start";
	}
	
	String stopName() {
		return "nitro_component_" + name + "_stop";
	}
	
	String sizeOfName() {
		return "nitro_component_" + name + "_sizeof";
	}
	
	String initValueOutportsName() {
		return "nitro_component_" + name + "_init_value_outports";
	}
	
	String monoSizeOfName() {
		return "nitro_component_" + name + "_mono_sizeof";
	}
	
	String processName() {
		return "nitro_component_" + name + "_process";
	}
	
	/**
	 * For example, mask 3 on "osc" gives "nitro_component_osc_process_3", which the entry's switch
	 * case 3 calls.
	 */
	private String processNameFor(long l) {
		return "nitro_component_" + name + "_process_" + l;
	}
	
	/**
	 * Unlike the other names this one omits the component name, so every component's
	 * should-process function gets the same name.
	 */
	private String shouldProcessName() {
		return "nitro_component_should_process";
	}
	
	private String audioInputStrideName(int i) {
		return "__audioInputStride" + i;
		
	}
	private String inEvIndexName(int i) {
		return "__inEvIndex" + i;
	}
	
	private String inNumEvName(int evPortIdx) {
		return "__inNumEv" + evPortIdx;
	}
	
	/**
	 * The name uses the global channel number, order plus idx, so the asserts keep idx within the
	 * port's channels.
	 */
	private String inEvPortPtrName(Port port, int idx) {
		assert AssertUtil.isTrue(0 <= idx);
		assert AssertUtil.isTrue(idx < port.getChannelCount());
		return "__inEvPortPtr" + (port.getOrder() + idx);
	}
	
	private String inEvDataPtrName(int evDataPortIdx) {
		return "__inEvDataPtr" + evDataPortIdx;
	}
	
	private String inEvSizeName(int evDataPortIdx) {
		return "__inEvSize" + evDataPortIdx;
	}

	/**
	 * Returns the live list, which also holds the generated buffers and the "__mono" pointer.
	 */
	public List getValuePorts()	{
		return valuePorts;
	}


	/**
	 * Every copy path ends here and throws IllegalStateException.
	 */
	public ComponentBuilder copyUnsupported() {
		throw new IllegalStateException("should not clone that one");
	}

	/**
	 * Static, so one listener is shared by every builder.
	 */
	public static void setListener(Consumer listener) {
		ComponentBuilder.listener = listener;		
	}

	public String getDescription() {
		return description;
	}

	public String getIcon() {
		return icon;
	}

	public boolean isParallel() {
		return parallel;
	}

	public boolean isStrictlyMono() {
		return strictlyMono;
	}

	/** Whether the component keeps a mono context, whose members code reaches through "__mono". */
	public boolean hasMonoContext() {
		return monoComponent != null;
	}

	/**
	 * Sums channel counts over the audio inputs only; for example, a stereo and a mono input give
	 * 3.
	 */
	private int countAudioChannels() {
		int n = 0;
		for (Port p : audioInputs) {
			n += p.getChannelCount();
		}
		return n;
	}

	public String getName() {
		return componentName;
	}

	@Override
	public Declaration copyDeclaration() {
		return copyUnsupported();
	}

	@Override
	public DataType getType() {
		return getStructType();
	}

	@Override
	public AbstractNode simplify() throws LocatedException {
		return resolve();
	}

	@Override
	public AbstractNode copy() {
		return copyUnsupported();
	}

	@Override
	public Object clone() {
		return copyUnsupported();
	}
	


	/** The component's name, which its struct type prints and compares (as StructType2 prints its struct's name). */
	public String getTypeSource() {
		return getId();
	}
}
