/*
 * Decorates another CommandSink: each override joins the method name and its arguments with single
 * spaces, writes that line through the FileLogWriter, then makes the same call with the same
 * arguments on the wrapped sink. The line is written before forwarding, so a call whose target
 * throws is still logged and the exception reaches the caller. No state is kept beyond the two
 * references set by the constructor.
 */
package unnamed;

/**
 * Writes each command to a log, one line with its name and values, and then hands it on to the
 * sink that runs it.
 */
class LoggingCommandSink implements CommandSink {
    /**
     * Receives one line per call; a null writer makes every call fail before the target is
     * reached.
     */
    private final FileLogWriter log;
    /**
     * Every call is forwarded here unchanged; a null target fails only after the line has been
     * written.
     */
    private final CommandSink target;

    LoggingCommandSink(final FileLogWriter log, final CommandSink target) {
        this.log = log;
        this.target = target;
    }

    /**
     * For emit(7, 0.5, 2.0, 3) the line is "emit 7 0.5 2.0 3": doubles go through Double.toString,
     * so whole values keep ".0" and very large ones take exponent form such as 1.0E10.
     */
    @Override
    public void emit(final int commandCode, final double value, final double value2, final int value3) {
        log.log("emit" + " " + commandCode + " " + value + " " + value2 + " " + value3);
        target.emit(commandCode, value, value2, value3);
    }

    /**
     * A null atom is written as the text null and still forwarded as null; an empty atom leaves
     * the line ending in a space after the code.
     */
    @Override
    public void emit(final int commandCode, final String atom) {
        log.log("emit" + " " + commandCode + " " + atom);
        target.emit(commandCode, atom);
    }

    /**
     * With no arguments the line is just the name, so overloads sharing a name differ in the log
     * only by the fields that follow.
     */
    @Override
    public void emit() {
        log.log("emit");
        target.emit();
    }

    /**
     * The line records the method name, not the overload: send(4, "9") here and the two-int
     * send(4, 9) further down both log "send 4 9".
     */
    @Override
    public void send(final int commandCode, final String atom) {
        log.log("send" + " " + commandCode + " " + atom);
        target.send(commandCode, atom);
    }

    /**
     * Fields follow parameter order, so send(2, 1, 0.25, 1.0) logs "send 2 1 0.25 1.0".
     */
    @Override
    public void send(final int referenceId, final int referenceType, final double value1, final double value2) {
        log.log("send" + " " + referenceId + " " + referenceType + " " + value1 + " " + value2);
        target.send(referenceId, referenceType, value1, value2);
    }

    /**
     * The boolean is written as true or false, e.g. "emit 2 1 0.5 true".
     */
    @Override
    public void emit(final int referenceId, final int referenceType, final double value1, final boolean atom) {
        log.log("emit" + " " + referenceId + " " + referenceType + " " + value1 + " " + atom);
        target.emit(referenceId, referenceType, value1, atom);
    }

    @Override
    public void send() {
        log.log("send");
        target.send();
    }

    /**
     * emit(3, 4.0) logs "emit 3 4.0" while the two-int emit(3, 4) logs "emit 3 4", so only the
     * decimal point tells these overloads apart in the log.
     */
    @Override
    public void emit(final int commandCode, final double constant) {
        log.log("emit" + " " + commandCode + " " + constant);
        target.emit(commandCode, constant);
    }

    /**
     * A space inside the string is written as is, so splitting this line on spaces yields more
     * fields than the call had.
     */
    @Override
    public void emit(final int commandCode, final int referenceId, final String something, final double value1, final double value2) {
        log.log("emit" + " " + commandCode + " " + referenceId + " " + something + " " + value1 + " " + value2);
        target.emit(commandCode, referenceId, something, value1, value2);
    }

    @Override
    public void mark() {
        log.log("mark");
        target.mark();
    }

    /**
     * reset(5, 2) logs "reset 5 2"; the one-argument reset further down logs "reset 5".
     */
    @Override
    public void reset(final int commandCode, final int referenceId) {
        log.log("reset" + " " + commandCode + " " + referenceId);
        target.reset(commandCode, referenceId);
    }

    /**
     * emit(1, 2.0, 3) logs "emit 1 2.0 3", which the three-int emit(1, 2, 3) would log as "emit 1
     * 2 3".
     */
    @Override
    public void emit(final int commandCode, final double value1, final int value2) {
        log.log("emit" + " " + commandCode + " " + value1 + " " + value2);
        target.emit(commandCode, value1, value2);
    }

    /**
     * Setter lines carry the setter's name as the first field, e.g. setPan(9, -64) logs "setPan 9
     * -64"; negative ints keep their minus sign.
     */
    @Override
    public void setPan(final int referenceId, final int value) {
        log.log("setPan" + " " + referenceId + " " + value);
        target.setPan(referenceId, value);
    }

    @Override
    public void mark(final int commandCode) {
        log.log("mark" + " " + commandCode);
        target.mark(commandCode);
    }

    @Override
    public void send(final int commandCode) {
        log.log("send" + " " + commandCode);
        target.send(commandCode);
    }

    /**
     * mark(1, 2, "3") and the three-int mark(1, 2, 3) both log "mark 1 2 3".
     */
    @Override
    public void mark(final int commandCode, final int value1, final String value2) {
        log.log("mark" + " " + commandCode + " " + value1 + " " + value2);
        target.mark(commandCode, value1, value2);
    }

    /**
     * As with mark, this string overload and the int overload after it can write identical lines,
     * such as "send 1 2 3".
     */
    @Override
    public void send(final int commandCode, final int value1, final String value2) {
        log.log("send" + " " + commandCode + " " + value1 + " " + value2);
        target.send(commandCode, value1, value2);
    }

    @Override
    public void send(final int commandCode, final int value1, final int value2) {
        log.log("send" + " " + commandCode + " " + value1 + " " + value2);
        target.send(commandCode, value1, value2);
    }

    /**
     * attach and detach come in one- and two-argument forms; the field count after the name is
     * what separates them, e.g. "attach 4" versus "attach 4 1".
     */
    @Override
    public void attach(final int referenceId, final int value) {
        log.log("attach" + " " + referenceId + " " + value);
        target.attach(referenceId, value);
    }

    @Override
    public void detach(final int referenceId, final int value) {
        log.log("detach" + " " + referenceId + " " + value);
        target.detach(referenceId, value);
    }

    @Override
    public void setVolume(final int referenceId, final int value) {
        log.log("setVolume" + " " + referenceId + " " + value);
        target.setVolume(referenceId, value);
    }

    @Override
    public void select(final int referenceId, final int value) {
        log.log("select" + " " + referenceId + " " + value);
        target.select(referenceId, value);
    }

    /**
     * begin(8) logs "begin 8" and forwards; no check is made here that begin and end calls pair
     * up.
     */
    @Override
    public void begin(final int referenceId) {
        log.log("begin" + " " + referenceId);
        target.begin(referenceId);
    }

    @Override
    public void end(final int referenceId) {
        log.log("end" + " " + referenceId);
        target.end(referenceId);
    }

    /**
     * emit(2, 5, 0.5, 1.5) logs "emit 2 5 0.5 1.5"; the int-valued emit(2, 5, 1, 2) further down
     * logs "emit 2 5 1 2".
     */
    @Override
    public void emit(final int commandCode, final int referenceId, final double value1, final double value2) {
        log.log("emit" + " " + commandCode + " " + referenceId + " " + value1 + " " + value2);
        target.emit(commandCode, referenceId, value1, value2);
    }

    @Override
    public void reset(final int referenceId) {
        log.log("reset" + " " + referenceId);
        target.reset(referenceId);
    }

    @Override
    public void mark(final int referenceId, final String value) {
        log.log("mark" + " " + referenceId + " " + value);
        target.mark(referenceId, value);
    }

    @Override
    public void select(final int referenceId) {
        log.log("select" + " " + referenceId);
        target.select(referenceId);
    }

    @Override
    public void attach(final int referenceId) {
        log.log("attach" + " " + referenceId);
        target.attach(referenceId);
    }

    @Override
    public void setMode(final int referenceId, final int value) {
        log.log("setMode" + " " + referenceId + " " + value);
        target.setMode(referenceId, value);
    }

    @Override
    public void detach(final int referenceId) {
        log.log("detach" + " " + referenceId);
        target.detach(referenceId);
    }

    @Override
    public void emit(final int commandCode, final int referenceId, final int value1, final int value2) {
        log.log("emit" + " " + commandCode + " " + referenceId + " " + value1 + " " + value2);
        target.emit(commandCode, referenceId, value1, value2);
    }

    /**
     * Only the last field differs from the four-int emit, written as true or false instead of a
     * number.
     */
    @Override
    public void emit(final int commandCode, final int referenceId, final int value1, final boolean value2) {
        log.log("emit" + " " + commandCode + " " + referenceId + " " + value1 + " " + value2);
        target.emit(commandCode, referenceId, value1, value2);
    }

    @Override
    public void emit(final int commandCode, final int referenceId) {
        log.log("emit" + " " + commandCode + " " + referenceId);
        target.emit(commandCode, referenceId);
    }

    @Override
    public void mark(final int referenceId, final int value1) {
        log.log("mark" + " " + referenceId + " " + value1);
        target.mark(referenceId, value1);
    }

    /**
     * The longest send form writes four numbers after the name, e.g. "send 1 2 3 4".
     */
    @Override
    public void send(final int commandCode, final int value1, final int value2, final int value3) {
        log.log("send" + " " + commandCode + " " + value1 + " " + value2 + " " + value3);
        target.send(commandCode, value1, value2, value3);
    }

    @Override
    public void emit(final int commandCode) {
        log.log("emit" + " " + commandCode);
        target.emit(commandCode);
    }

    @Override
    public void flush(final int referenceId) {
        log.log("flush" + " " + referenceId);
        target.flush(referenceId);
    }

    @Override
    public void emit(final int commandCode, final int value1, final String value2) {
        log.log("emit" + " " + commandCode + " " + value1 + " " + value2);
        target.emit(commandCode, value1, value2);
    }

    @Override
    public void send(final int referenceId, final int value) {
        log.log("send" + " " + referenceId + " " + value);
        target.send(referenceId, value);
    }

    /**
     * With seven arguments the line has eight fields; emit(1, 2, 3, 4, 0.5, 1.0, 2.0) logs "emit 1
     * 2 3 4 0.5 1.0 2.0".
     */
    @Override
    public void emit(final int commandCode, final int value1, final int value2, final int value3, final double value4, final double value5, final double value6) {
        log.log("emit" + " " + commandCode + " " + value1 + " " + value2 + " " + value3 + " " + value4 + " " + value5 + " " + value6);
        target.emit(commandCode, value1, value2, value3, value4, value5, value6);
    }

    @Override
    public void emit(final int commandCode, final int value1, final int value2) {
        log.log("emit" + " " + commandCode + " " + value1 + " " + value2);
        target.emit(commandCode, value1, value2);
    }

    @Override
    public void flush(final int referenceId, final int value) {
        log.log("flush" + " " + referenceId + " " + value);
        target.flush(referenceId, value);
    }

    @Override
    public void begin(final int referenceId, final int value) {
        log.log("begin" + " " + referenceId + " " + value);
        target.begin(referenceId, value);
    }

    @Override
    public void end(final int referenceId, final int value) {
        log.log("end" + " " + referenceId + " " + value);
        target.end(referenceId, value);
    }

    @Override
    public void setLevel(final int referenceId, final int value) {
        log.log("setLevel" + " " + referenceId + " " + value);
        target.setLevel(referenceId, value);
    }

    /**
     * A trailing int after two doubles, as in emit(1, 2, 0.5, 1.5, 3), gives "emit 1 2 0.5 1.5 3".
     */
    @Override
    public void emit(final int commandCode, final int referenceId, final double value1, final double value2, final int value3) {
        log.log("emit" + " " + commandCode + " " + referenceId + " " + value1 + " " + value2 + " " + value3);
        target.emit(commandCode, referenceId, value1, value2, value3);
    }

    @Override
    public void mark(final int commandCode, final int referenceId, final double value1, final double value2) {
        log.log("mark" + " " + commandCode + " " + referenceId + " " + value1 + " " + value2);
        target.mark(commandCode, referenceId, value1, value2);
    }

    @Override
    public void setSize(final int referenceId, final int value) {
        log.log("setSize" + " " + referenceId + " " + value);
        target.setSize(referenceId, value);
    }

    @Override
    public void setColor(final int referenceId, final int value) {
        log.log("setColor" + " " + referenceId + " " + value);
        target.setColor(referenceId, value);
    }

    @Override
    public void setOption(final int referenceId, final int value) {
        log.log("setOption" + " " + referenceId + " " + value);
        target.setOption(referenceId, value);
    }

    @Override
    public void mark(final int commandCode, final int value1, final int value2) {
        log.log("mark" + " " + commandCode + " " + value1 + " " + value2);
        target.mark(commandCode, value1, value2);
    }

    /**
     * flush(1, 2, "x") logs "flush 1 2 x"; a null string shows as "flush 1 2 null".
     */
    @Override
    public void flush(final int commandCode, final int value1, final String value2) {
        log.log("flush" + " " + commandCode + " " + value1 + " " + value2);
        target.flush(commandCode, value1, value2);
    }

    @Override
    public void setValue(final int referenceId, final int value) {
        log.log("setValue" + " " + referenceId + " " + value);
        target.setValue(referenceId, value);
    }

    /**
     * The bare line "flush" differs from flush(3) ("flush 3") and flush(3, 1) ("flush 3 1") only
     * by the missing fields.
     */
    @Override
    public void flush() {
        log.log("flush");
        target.flush();
    }
}
