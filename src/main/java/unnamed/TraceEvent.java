/*
 * Holds one trace record that is built step by step. The nested Builder fills a single private
 * instance and hands that same instance back from build. toString renders the record as the line
 * AppState appends to its log.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One trace event: its type, its time and the strings and numbers it carries.
 */
public final class TraceEvent {
    private int type;
    private long timestamp;
    private final ArrayList<String> strings = new ArrayList<String>();
    private final ArrayList<Integer> ints = new ArrayList<Integer>();

    private TraceEvent() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * One readable line: time, type, then each string quoted (a null one as null) and each number.
     */
    @Override
    public String toString() {
        StringBuilder line = new StringBuilder();
        // Example: type 5 at time 1000, with strings "a" and null and the number 7, gives 1000 5
        // "a" null 7. All strings come before all numbers, whatever order they were added in.
        line.append(timestamp).append(' ').append(type);
        for (int i = 0; i < strings.size(); ++i)
            line.append(' ').append(strings.get(i) == null ? "null" : JSONObject.quote(strings.get(i)));
        for (int i = 0; i < ints.size(); ++i)
            line.append(' ').append(ints.get(i));
        return line.toString();
    }

    public static final class Builder {
        private final TraceEvent event = new TraceEvent();

        public Builder setType(int type) {
            event.type = type;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            event.timestamp = timestamp;
            return this;
        }

        public Builder addString(String value) {
            event.strings.add(value);
            return this;
        }

        public Builder addInt(int value) {
            event.ints.add(Integer.valueOf(value));
            return this;
        }

        /**
         * No copy is made, so calling the builder after build still changes the returned event.
         */
        public TraceEvent build() {
            return event;
        }
    }
}
