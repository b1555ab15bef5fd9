package unnamed;

/**
 * One clip as the recorder reports it: its file and its state, such as "waiting upload".
 */
public final class VideoState {
    public final String path;
    public final String state;

    /**
     * Both fields are kept as given, nulls included.
     */
    public VideoState(String path, String state) {
        this.path = path;
        this.state = state;
    }
}
