/*
 * Builds numbered trace events and hands them off. Every method creates a TraceEvent through its
 * builder, sets a constant type number and the current wall-clock time in milliseconds, and
 * appends an optional payload of ints and strings. The built event then goes to AppState.submit.
 * Methods that take a Throwable first render its stack trace into a string, append the exception
 * message and that text, and then call AppState.flush; some plain, string, int and boolean events
 * also flush. The class keeps no state of its own, so the only call order it imposes is submit
 * before flush within a single call.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Records numbered trace events. Error events carry the exception message and
 * stack trace and flush the pending events afterwards.
 */
public final class EventLog extends BaseEventLog {
    /**
     * Payload-free event of type 10157. Only the type and the clock reading taken at build time go
     * into it, and no flush follows, so any flushing is left to a later call that performs one.
     */
    public static void logEvent10157() {
        // System.currentTimeMillis is read while the builder chain runs, so the timestamp marks
        // when this method ran in wall-clock milliseconds. Two events logged within the same
        // millisecond get equal timestamps.
        AppState.submit(TraceEvent.newBuilder().setType(10157).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10191 carries two strings: the exception message first and the printed stack
     * trace second. A null e throws NullPointerException at printStackTrace, so in that case
     * nothing is submitted and nothing is flushed.
     */
    public static void logException10191(Throwable e) {
        // The StringWriter only gathers text in memory. A PrintWriter built directly on a Writer
        // passes each write straight through, so sw.toString() below already holds the whole trace
        // without the PrintWriter being flushed or closed.
        StringWriter sw = new StringWriter();
        // printStackTrace writes the throwable's toString line, its frames, and any "Caused by"
        // and "Suppressed" sections. The second string therefore grows with the depth of the cause
        // chain.
        e.printStackTrace(new PrintWriter(sw));
        
        // getMessage returns null for an exception built without a message, and that null is
        // passed to addString as it is. The trace's first line comes from toString, which by
        // default contains the same message, so the message usually appears twice in the payload.
        AppState.submit(TraceEvent.newBuilder().setType(10191).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        // flush is reached only after submit returns, so the error event is already submitted when
        // flush runs. If submit throws, flush is never called.
        AppState.flush();
    }
    
    /**
     * Event 10158 has neither payload nor flush; it differs from logEvent10157 only in its type
     * number.
     */
    public static void logEvent10158() {
        AppState.submit(TraceEvent.newBuilder().setType(10158).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Same message-then-trace layout under type 10192. The trace is rendered before setTimestamp
     * runs, so the recorded time falls after that rendering work.
     */
    public static void logException10192(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        // The addString calls run in the order written, so the message is appended before the
        // trace text.
        AppState.submit(TraceEvent.newBuilder().setType(10192).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10161 holds only type and time and is submitted without a flush.
     */
    public static void logEvent10161() {
        AppState.submit(TraceEvent.newBuilder().setType(10161).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10196 renders the stack trace to a string before the event is built, and flushes
     * after a successful submit.
     */
    public static void logException10196(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        // The exception is only read, through getMessage and printStackTrace, and never rethrown,
        // so the caller still owns it after logging.
        AppState.submit(TraceEvent.newBuilder().setType(10196).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10163 has no payload and no flush.
     */
    public static void logEvent10163() {
        AppState.submit(TraceEvent.newBuilder().setType(10163).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10229 follows the common sequence: render the trace, build with message and
     * trace, submit, then flush.
     */
    public static void logException10229(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10229).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Unlike most neighbouring plain events, type 10167 is flushed right after it is submitted,
     * even though it carries no payload.
     */
    public static void logEvent10167() {
        // Submit must run first, because the flush on the next line is only reached once this
        // event has been handed to AppState.
        AppState.submit(TraceEvent.newBuilder().setType(10167).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * Error event 10232 uses the message and trace strings and flushes afterwards.
     */
    public static void logException10232(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10232).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10173 has an empty payload and is not flushed.
     */
    public static void logEvent10173() {
        AppState.submit(TraceEvent.newBuilder().setType(10173).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10234 follows the same two-string layout, with the flush as its last step.
     */
    public static void logException10234(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10234).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10174 is only submitted, never flushed here.
     */
    public static void logEvent10174() {
        AppState.submit(TraceEvent.newBuilder().setType(10174).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10235. Even when getMessage returns null, the trace string has already been
     * rendered before the builder runs.
     */
    public static void logException10235(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10235).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10175 carries type and time only.
     */
    public static void logEvent10175() {
        AppState.submit(TraceEvent.newBuilder().setType(10175).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10247 carries message and trace, then flushes.
     */
    public static void logException10247(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10247).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10176 is submitted without a flush.
     */
    public static void logEvent10176() {
        AppState.submit(TraceEvent.newBuilder().setType(10176).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10250 produces the full trace text before submit, so a long cause chain costs
     * time on the calling thread.
     */
    public static void logException10250(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10250).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10177 has no payload.
     */
    public static void logEvent10177() {
        AppState.submit(TraceEvent.newBuilder().setType(10177).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10251 has a two-string payload and is flushed.
     */
    public static void logException10251(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10251).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10178 is submitted bare.
     */
    public static void logEvent10178() {
        AppState.submit(TraceEvent.newBuilder().setType(10178).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10252, like every method here that takes a Throwable, ends with AppState.flush.
     */
    public static void logException10252(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10252).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10179 carries only its type and timestamp.
     */
    public static void logEvent10179() {
        AppState.submit(TraceEvent.newBuilder().setType(10179).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10253 runs message, then trace, then flush.
     */
    public static void logException10253(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10253).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10180 is not flushed.
     */
    public static void logEvent10180() {
        AppState.submit(TraceEvent.newBuilder().setType(10180).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10254 uses the shared error layout.
     */
    public static void logException10254(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10254).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10181 is payload-free.
     */
    public static void logEvent10181() {
        AppState.submit(TraceEvent.newBuilder().setType(10181).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10258 is flushed after submit.
     */
    public static void logException10258(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10258).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10182 is submitted without flushing.
     */
    public static void logEvent10182() {
        AppState.submit(TraceEvent.newBuilder().setType(10182).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10276 carries two strings and flushes afterwards.
     */
    public static void logException10276(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10276).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10193 carries no values.
     */
    public static void logEvent10193() {
        AppState.submit(TraceEvent.newBuilder().setType(10193).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10277 holds the message and the rendered trace.
     */
    public static void logException10277(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10277).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10194 has no payload and no flush.
     */
    public static void logEvent10194() {
        AppState.submit(TraceEvent.newBuilder().setType(10194).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10283 follows the render, build, submit, flush order.
     */
    public static void logException10283(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10283).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10195 carries type and time only.
     */
    public static void logEvent10195() {
        AppState.submit(TraceEvent.newBuilder().setType(10195).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10284 is flushed once submitted.
     */
    public static void logException10284(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10284).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10205 has no payload.
     */
    public static void logEvent10205() {
        AppState.submit(TraceEvent.newBuilder().setType(10205).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10285 appends the message, then the trace.
     */
    public static void logException10285(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10285).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10206 is not flushed.
     */
    public static void logEvent10206() {
        AppState.submit(TraceEvent.newBuilder().setType(10206).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10286; its flush runs only if submit returns normally.
     */
    public static void logException10286(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10286).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10207 is bare.
     */
    public static void logEvent10207() {
        AppState.submit(TraceEvent.newBuilder().setType(10207).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10287 carries two strings and ends with a flush.
     */
    public static void logException10287(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10287).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10208 carries only type and time.
     */
    public static void logEvent10208() {
        AppState.submit(TraceEvent.newBuilder().setType(10208).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10288 uses the usual error layout.
     */
    public static void logException10288(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10288).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10209 is not flushed.
     */
    public static void logEvent10209() {
        AppState.submit(TraceEvent.newBuilder().setType(10209).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10293 carries message and trace, then flushes.
     */
    public static void logException10293(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10293).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10210 has an empty payload.
     */
    public static void logEvent10210() {
        AppState.submit(TraceEvent.newBuilder().setType(10210).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10296 renders the trace before building the event.
     */
    public static void logException10296(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10296).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10211 is submitted only.
     */
    public static void logEvent10211() {
        AppState.submit(TraceEvent.newBuilder().setType(10211).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10297 is flushed after submit.
     */
    public static void logException10297(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10297).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10230 has no values and no flush.
     */
    public static void logEvent10230() {
        AppState.submit(TraceEvent.newBuilder().setType(10230).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10298 carries message and trace strings.
     */
    public static void logException10298(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10298).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10001 is payload-free and not flushed.
     */
    public static void logEvent10001() {
        AppState.submit(TraceEvent.newBuilder().setType(10001).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10013 carries one int, the caller's value unchanged. No arithmetic or range check is
     * applied, so zero, negatives and Integer.MIN_VALUE pass through as given.
     */
    public static void logEventInt10013(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10013).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * Event 10010 carries two ints in argument order: logEventInts10010(3, 8) appends 3 and then
     * 8.
     */
    public static void logEventInts10010(int first, int second) {
        AppState.submit(TraceEvent.newBuilder().setType(10010).setTimestamp(System.currentTimeMillis()).addInt(first).addInt(second).build());
    }
    
    /**
     * Event 10009 appends three ints in argument order; for (4, 5, 6) the ints are added as 4, 5,
     * 6.
     */
    public static void logEventInts10009(int first, int second, int third) {
        AppState.submit(TraceEvent.newBuilder().setType(10009).setTimestamp(System.currentTimeMillis()).addInt(first).addInt(second).addInt(third).build());
    }
    
    /**
     * String event 10056 is one of the string events that flush after submit. The text goes in as
     * given, with no null or empty check in this method.
     */
    public static void logEventString10056(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10056).setTimestamp(System.currentTimeMillis()).addString(text).build());
        AppState.flush();
    }
    
    /**
     * Mixed payload for 10064: the string is appended before the int, so ("a", 2) adds string "a"
     * and then int 2.
     */
    public static void logEventStringInt10064(String text, int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10064).setTimestamp(System.currentTimeMillis()).addString(text).addInt(value).build());
    }
    
    /**
     * Event 10044 carries three strings: caller text, exception message, then stack trace. As with
     * the single-exception methods, it flushes after submitting, and a null e fails at
     * printStackTrace before any event is built.
     */
    public static void logEventStringException10044(String text, Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        // The caller's text is appended first, so it comes ahead of the two strings taken from the
        // throwable.
        AppState.submit(TraceEvent.newBuilder().setType(10044).setTimestamp(System.currentTimeMillis()).addString(text).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * The boolean is stored as an int, 1 for true and 0 for false, after the string. For example,
     * ("x", false) appends string "x" and then int 0.
     */
    public static void logEventStringBool10095(String text, boolean flag) {
        AppState.submit(TraceEvent.newBuilder().setType(10095).setTimestamp(System.currentTimeMillis()).addString(text).addInt(flag ? 1 : 0).build());
    }
    
    /**
     * Error event 10005 carries the standard message and trace strings and is flushed.
     */
    public static void logException10005(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10005).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Single-flag event 10094 stores true as 1 and false as 0. Unlike the other one-flag events in
     * this class, it flushes after submitting.
     */
    public static void logEventBool10094(boolean flag) {
        AppState.submit(TraceEvent.newBuilder().setType(10094).setTimestamp(System.currentTimeMillis()).addInt(flag ? 1 : 0).build());
        AppState.flush();
    }
    
    /**
     * Two flags become two 0/1 ints in argument order: (true, false) appends 1 then 0.
     */
    public static void logEventBools10225(boolean first, boolean second) {
        AppState.submit(TraceEvent.newBuilder().setType(10225).setTimestamp(System.currentTimeMillis()).addInt(first ? 1 : 0).addInt(second ? 1 : 0).build());
    }
    
    /**
     * Three flags are stored as three 0/1 ints, so (true, false, true) produces 1, 0, 1.
     */
    public static void logEventBools10226(boolean first, boolean second, boolean third) {
        AppState.submit(TraceEvent.newBuilder().setType(10226).setTimestamp(System.currentTimeMillis()).addInt(first ? 1 : 0).addInt(second ? 1 : 0).addInt(third ? 1 : 0).build());
    }
    
    /**
     * Event 10331 has no payload and no flush.
     */
    public static void logEvent10331() {
        AppState.submit(TraceEvent.newBuilder().setType(10331).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10332 has the same shape as 10331 and a different type number.
     */
    public static void logEvent10332() {
        AppState.submit(TraceEvent.newBuilder().setType(10332).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10333 carries type and time only.
     */
    public static void logEvent10333() {
        AppState.submit(TraceEvent.newBuilder().setType(10333).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10334 is bare and not flushed.
     */
    public static void logEvent10334() {
        AppState.submit(TraceEvent.newBuilder().setType(10334).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10231 has no payload but is flushed straight after submit.
     */
    public static void logEvent10231() {
        AppState.submit(TraceEvent.newBuilder().setType(10231).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * Error event 10299 carries message then trace and is flushed.
     */
    public static void logException10299(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10299).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10233 is submitted and then flushed, with no values attached.
     */
    public static void logEvent10233() {
        AppState.submit(TraceEvent.newBuilder().setType(10233).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * Error event 10302 uses the two-string error payload.
     */
    public static void logException10302(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10302).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10248 is not flushed.
     */
    public static void logEvent10248() {
        AppState.submit(TraceEvent.newBuilder().setType(10248).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10304 carries two strings and a flush.
     */
    public static void logException10304(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10304).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10259 is payload-free.
     */
    public static void logEvent10259() {
        AppState.submit(TraceEvent.newBuilder().setType(10259).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10306 ends with a flush.
     */
    public static void logException10306(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10306).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10273 carries only type and timestamp.
     */
    public static void logEvent10273() {
        AppState.submit(TraceEvent.newBuilder().setType(10273).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10307 carries message and trace.
     */
    public static void logException10307(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10307).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10274 is bare.
     */
    public static void logEvent10274() {
        AppState.submit(TraceEvent.newBuilder().setType(10274).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10311 renders the trace first and flushes last.
     */
    public static void logException10311(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10311).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10275 flushes right after submitting, despite having no payload.
     */
    public static void logEvent10275() {
        AppState.submit(TraceEvent.newBuilder().setType(10275).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * Error event 10319 follows the standard error sequence.
     */
    public static void logException10319(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10319).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10279 is submitted without a flush.
     */
    public static void logEvent10279() {
        AppState.submit(TraceEvent.newBuilder().setType(10279).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10322 carries message and trace strings.
     */
    public static void logException10322(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10322).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10280 carries no values.
     */
    public static void logEvent10280() {
        AppState.submit(TraceEvent.newBuilder().setType(10280).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10291 is flushed immediately after submit.
     */
    public static void logEvent10291() {
        AppState.submit(TraceEvent.newBuilder().setType(10291).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * Event 10294 likewise submits and then flushes.
     */
    public static void logEvent10294() {
        AppState.submit(TraceEvent.newBuilder().setType(10294).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * Event 10300 is another payload-free event that flushes.
     */
    public static void logEvent10300() {
        AppState.submit(TraceEvent.newBuilder().setType(10300).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * Event 10301 is left unflushed.
     */
    public static void logEvent10301() {
        AppState.submit(TraceEvent.newBuilder().setType(10301).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10303 carries only type and time.
     */
    public static void logEvent10303() {
        AppState.submit(TraceEvent.newBuilder().setType(10303).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10305 has no payload.
     */
    public static void logEvent10305() {
        AppState.submit(TraceEvent.newBuilder().setType(10305).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10309 ends with a flush, unlike the unflushed events around it.
     */
    public static void logEvent10309() {
        AppState.submit(TraceEvent.newBuilder().setType(10309).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * Event 10312 is submitted only.
     */
    public static void logEvent10312() {
        AppState.submit(TraceEvent.newBuilder().setType(10312).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10317 is bare.
     */
    public static void logEvent10317() {
        AppState.submit(TraceEvent.newBuilder().setType(10317).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10320 has no payload.
     */
    public static void logEvent10320() {
        AppState.submit(TraceEvent.newBuilder().setType(10320).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Events 10324 through 10330 are all payload-free and none of them flushes.
     */
    public static void logEvent10324() {
        AppState.submit(TraceEvent.newBuilder().setType(10324).setTimestamp(System.currentTimeMillis()).build());
    }
    
    public static void logEvent10325() {
        AppState.submit(TraceEvent.newBuilder().setType(10325).setTimestamp(System.currentTimeMillis()).build());
    }
    
    public static void logEvent10326() {
        AppState.submit(TraceEvent.newBuilder().setType(10326).setTimestamp(System.currentTimeMillis()).build());
    }
    
    public static void logEvent10327() {
        AppState.submit(TraceEvent.newBuilder().setType(10327).setTimestamp(System.currentTimeMillis()).build());
    }
    
    public static void logEvent10328() {
        AppState.submit(TraceEvent.newBuilder().setType(10328).setTimestamp(System.currentTimeMillis()).build());
    }
    
    public static void logEvent10329() {
        AppState.submit(TraceEvent.newBuilder().setType(10329).setTimestamp(System.currentTimeMillis()).build());
    }
    
    public static void logEvent10330() {
        AppState.submit(TraceEvent.newBuilder().setType(10330).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10002 carries type and timestamp only.
     */
    public static void logEvent10002() {
        AppState.submit(TraceEvent.newBuilder().setType(10002).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10014 appends the value as given.
     */
    public static void logEventInt10014(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10014).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * Two-int event 10027 appends first, then second.
     */
    public static void logEventInts10027(int first, int second) {
        AppState.submit(TraceEvent.newBuilder().setType(10027).setTimestamp(System.currentTimeMillis()).addInt(first).addInt(second).build());
    }
    
    /**
     * String event 10065 is not flushed.
     */
    public static void logEventString10065(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10065).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Event 10045 appends caller text, message and trace, then flushes.
     */
    public static void logEventStringException10045(String text, Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10045).setTimestamp(System.currentTimeMillis()).addString(text).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Error event 10008 carries two strings and a flush.
     */
    public static void logException10008(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10008).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Flag event 10212 uses the 1/0 encoding and does not flush.
     */
    public static void logEventBool10212(boolean flag) {
        AppState.submit(TraceEvent.newBuilder().setType(10212).setTimestamp(System.currentTimeMillis()).addInt(flag ? 1 : 0).build());
    }
    
    /**
     * Event 10323 encodes three flags as 1/0 ints in argument order.
     */
    public static void logEventBools10323(boolean first, boolean second, boolean third) {
        AppState.submit(TraceEvent.newBuilder().setType(10323).setTimestamp(System.currentTimeMillis()).addInt(first ? 1 : 0).addInt(second ? 1 : 0).addInt(third ? 1 : 0).build());
    }
    
    /**
     * Event 10003 has no payload.
     */
    public static void logEvent10003() {
        AppState.submit(TraceEvent.newBuilder().setType(10003).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10015 passes the value through.
     */
    public static void logEventInt10015(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10015).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * Two-int event 10029; for example, (0, -1) appends 0 and then -1.
     */
    public static void logEventInts10029(int first, int second) {
        AppState.submit(TraceEvent.newBuilder().setType(10029).setTimestamp(System.currentTimeMillis()).addInt(first).addInt(second).build());
    }
    
    /**
     * String event 10066 is not flushed.
     */
    public static void logEventString10066(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10066).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Event 10047 puts the caller's text ahead of the exception strings.
     */
    public static void logEventStringException10047(String text, Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10047).setTimestamp(System.currentTimeMillis()).addString(text).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Error event 10028 carries message and trace.
     */
    public static void logException10028(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10028).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Flag event 10221 stores 1 or 0.
     */
    public static void logEventBool10221(boolean flag) {
        AppState.submit(TraceEvent.newBuilder().setType(10221).setTimestamp(System.currentTimeMillis()).addInt(flag ? 1 : 0).build());
    }
    
    /**
     * Event 10004 is bare.
     */
    public static void logEvent10004() {
        AppState.submit(TraceEvent.newBuilder().setType(10004).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10016.
     */
    public static void logEventInt10016(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10016).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10118 is not flushed.
     */
    public static void logEventString10118(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10118).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Error event 10031 is flushed after submit.
     */
    public static void logException10031(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10031).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Flag event 10222 stores 1 or 0.
     */
    public static void logEventBool10222(boolean flag) {
        AppState.submit(TraceEvent.newBuilder().setType(10222).setTimestamp(System.currentTimeMillis()).addInt(flag ? 1 : 0).build());
    }
    
    /**
     * Event 10006 carries type and time only.
     */
    public static void logEvent10006() {
        AppState.submit(TraceEvent.newBuilder().setType(10006).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10017.
     */
    public static void logEventInt10017(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10017).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10119 flushes after submit.
     */
    public static void logEventString10119(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10119).setTimestamp(System.currentTimeMillis()).addString(text).build());
        AppState.flush();
    }
    
    /**
     * Error event 10034 uses the standard layout.
     */
    public static void logException10034(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10034).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Flag event 10260 stores 1 or 0.
     */
    public static void logEventBool10260(boolean flag) {
        AppState.submit(TraceEvent.newBuilder().setType(10260).setTimestamp(System.currentTimeMillis()).addInt(flag ? 1 : 0).build());
    }
    
    /**
     * Event 10007 has no payload.
     */
    public static void logEvent10007() {
        AppState.submit(TraceEvent.newBuilder().setType(10007).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10018 carries two ints: the caller's value and then the constant 2. So
     * logEventInt10018(7) appends 7 followed by 2.
     */
    public static void logEventInt10018(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10018).setTimestamp(System.currentTimeMillis()).addInt(value).addInt(2).build());
    }
    
    /**
     * String event 10120 is flushed.
     */
    public static void logEventString10120(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10120).setTimestamp(System.currentTimeMillis()).addString(text).build());
        AppState.flush();
    }
    
    /**
     * Error event 10051 carries message and trace.
     */
    public static void logException10051(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10051).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Flag event 10292 stores 1 or 0.
     */
    public static void logEventBool10292(boolean flag) {
        AppState.submit(TraceEvent.newBuilder().setType(10292).setTimestamp(System.currentTimeMillis()).addInt(flag ? 1 : 0).build());
    }
    
    /**
     * Event 10011 is bare.
     */
    public static void logEvent10011() {
        AppState.submit(TraceEvent.newBuilder().setType(10011).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Event 10019 also appends a trailing constant, here 1. So logEventInt10019(9) adds ints 9
     * then 1, giving two ints although the method takes one.
     */
    public static void logEventInt10019(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10019).setTimestamp(System.currentTimeMillis()).addInt(value).addInt(1).build());
    }
    
    /**
     * String event 10121 flushes after submit.
     */
    public static void logEventString10121(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10121).setTimestamp(System.currentTimeMillis()).addString(text).build());
        AppState.flush();
    }
    
    /**
     * Error event 10052 ends with a flush.
     */
    public static void logException10052(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10052).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Flag event 10295 stores 1 or 0.
     */
    public static void logEventBool10295(boolean flag) {
        AppState.submit(TraceEvent.newBuilder().setType(10295).setTimestamp(System.currentTimeMillis()).addInt(flag ? 1 : 0).build());
    }
    
    /**
     * Event 10012 has no payload.
     */
    public static void logEvent10012() {
        AppState.submit(TraceEvent.newBuilder().setType(10012).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10020 adds only the caller's value, with no trailing constant as in 10018 or
     * 10019.
     */
    public static void logEventInt10020(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10020).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10122 ends with a flush.
     */
    public static void logEventString10122(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10122).setTimestamp(System.currentTimeMillis()).addString(text).build());
        AppState.flush();
    }
    
    /**
     * Error event 10053 carries two strings.
     */
    public static void logException10053(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10053).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Flag event 10310 stores 1 or 0.
     */
    public static void logEventBool10310(boolean flag) {
        AppState.submit(TraceEvent.newBuilder().setType(10310).setTimestamp(System.currentTimeMillis()).addInt(flag ? 1 : 0).build());
    }
    
    /**
     * Event 10026 flushes after submit.
     */
    public static void logEvent10026() {
        AppState.submit(TraceEvent.newBuilder().setType(10026).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * One-int event 10021.
     */
    public static void logEventInt10021(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10021).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10123 is not flushed.
     */
    public static void logEventString10123(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10123).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Error event 10057 uses the standard layout.
     */
    public static void logException10057(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10057).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10030 is flushed immediately.
     */
    public static void logEvent10030() {
        AppState.submit(TraceEvent.newBuilder().setType(10030).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * One-int event 10022.
     */
    public static void logEventInt10022(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10022).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10126 is submitted only.
     */
    public static void logEventString10126(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10126).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Error event 10060 carries message then trace.
     */
    public static void logException10060(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10060).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10032 is bare.
     */
    public static void logEvent10032() {
        AppState.submit(TraceEvent.newBuilder().setType(10032).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10023.
     */
    public static void logEventInt10023(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10023).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10129 is not flushed.
     */
    public static void logEventString10129(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10129).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Error event 10061 is flushed.
     */
    public static void logException10061(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10061).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10033 has no payload.
     */
    public static void logEvent10033() {
        AppState.submit(TraceEvent.newBuilder().setType(10033).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10024.
     */
    public static void logEventInt10024(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10024).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10160 is submitted only.
     */
    public static void logEventString10160(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10160).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Error event 10062 carries two strings.
     */
    public static void logException10062(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10062).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10054 carries type and time.
     */
    public static void logEvent10054() {
        AppState.submit(TraceEvent.newBuilder().setType(10054).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10025.
     */
    public static void logEventInt10025(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10025).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10215 is not flushed.
     */
    public static void logEventString10215(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10215).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Error event 10063 uses the standard layout.
     */
    public static void logException10063(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10063).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10055 flushes after submit.
     */
    public static void logEvent10055() {
        AppState.submit(TraceEvent.newBuilder().setType(10055).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * One-int event 10048 is not flushed.
     */
    public static void logEventInt10048(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10048).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10220 flushes after submit.
     */
    public static void logEventString10220(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10220).setTimestamp(System.currentTimeMillis()).addString(text).build());
        AppState.flush();
    }
    
    /**
     * Error event 10125 carries message and trace.
     */
    public static void logException10125(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10125).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10072 is bare.
     */
    public static void logEvent10072() {
        AppState.submit(TraceEvent.newBuilder().setType(10072).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10049 is one of only two int events here that flush.
     */
    public static void logEventInt10049(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10049).setTimestamp(System.currentTimeMillis()).addInt(value).build());
        AppState.flush();
    }
    
    /**
     * String event 10255 is not flushed.
     */
    public static void logEventString10255(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10255).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Error event 10127 is flushed.
     */
    public static void logException10127(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10127).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10104 has no payload.
     */
    public static void logEvent10104() {
        AppState.submit(TraceEvent.newBuilder().setType(10104).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10058 also flushes after submit.
     */
    public static void logEventInt10058(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10058).setTimestamp(System.currentTimeMillis()).addInt(value).build());
        AppState.flush();
    }
    
    /**
     * String event 10257 is submitted only.
     */
    public static void logEventString10257(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10257).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Error event 10135 carries two strings.
     */
    public static void logException10135(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10135).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10105 is bare.
     */
    public static void logEvent10105() {
        AppState.submit(TraceEvent.newBuilder().setType(10105).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10278.
     */
    public static void logEventInt10278(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10278).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10272 is not flushed.
     */
    public static void logEventString10272(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10272).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Error event 10159 uses the standard layout.
     */
    public static void logException10159(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10159).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10106 carries type and time.
     */
    public static void logEvent10106() {
        AppState.submit(TraceEvent.newBuilder().setType(10106).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10315.
     */
    public static void logEventInt10315(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10315).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * String event 10308 is submitted only.
     */
    public static void logEventString10308(String text) {
        AppState.submit(TraceEvent.newBuilder().setType(10308).setTimestamp(System.currentTimeMillis()).addString(text).build());
    }
    
    /**
     * Error event 10162 is flushed.
     */
    public static void logException10162(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10162).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10107 has no payload.
     */
    public static void logEvent10107() {
        AppState.submit(TraceEvent.newBuilder().setType(10107).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * One-int event 10321 is not flushed.
     */
    public static void logEventInt10321(int value) {
        AppState.submit(TraceEvent.newBuilder().setType(10321).setTimestamp(System.currentTimeMillis()).addInt(value).build());
    }
    
    /**
     * Error event 10183 carries message and trace.
     */
    public static void logException10183(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10183).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10124 flushes despite carrying no values.
     */
    public static void logEvent10124() {
        AppState.submit(TraceEvent.newBuilder().setType(10124).setTimestamp(System.currentTimeMillis()).build());
        AppState.flush();
    }
    
    /**
     * Error event 10184 ends with a flush.
     */
    public static void logException10184(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10184).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10130 is bare.
     */
    public static void logEvent10130() {
        AppState.submit(TraceEvent.newBuilder().setType(10130).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10185 uses the standard layout.
     */
    public static void logException10185(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10185).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10133 has no payload.
     */
    public static void logEvent10133() {
        AppState.submit(TraceEvent.newBuilder().setType(10133).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10186 carries two strings.
     */
    public static void logException10186(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10186).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10134 carries type and time.
     */
    public static void logEvent10134() {
        AppState.submit(TraceEvent.newBuilder().setType(10134).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10187 is flushed.
     */
    public static void logException10187(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10187).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10140 is not flushed.
     */
    public static void logEvent10140() {
        AppState.submit(TraceEvent.newBuilder().setType(10140).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10188 carries message then trace.
     */
    public static void logException10188(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10188).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10155 is bare.
     */
    public static void logEvent10155() {
        AppState.submit(TraceEvent.newBuilder().setType(10155).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10189 uses the standard layout.
     */
    public static void logException10189(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10189).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        AppState.flush();
    }
    
    /**
     * Event 10156 is submitted without a flush.
     */
    public static void logEvent10156() {
        AppState.submit(TraceEvent.newBuilder().setType(10156).setTimestamp(System.currentTimeMillis()).build());
    }
    
    /**
     * Error event 10190 renders the trace, builds and submits, and then flushes.
     */
    public static void logException10190(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        
        AppState.submit(TraceEvent.newBuilder().setType(10190).setTimestamp(System.currentTimeMillis()).addString(e.getMessage()).addString(sw.toString()).build());
        // As in every error method here, flush comes last, so an exception thrown by submit skips
        // it.
        AppState.flush();
    }
}
