package event;

/**
 * A new measurement result. data identifies it; forceLoad makes subscribers reload even when they
 * already hold a measured state.
 */
public class ResultEvent {
    public boolean forceLoad;
    public String data;

    public ResultEvent(String data) {
        this.data = data;
    }
}
