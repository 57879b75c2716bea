package unnamed;

/** Stand-in for Firebase Messaging's sync task: records that it was started. */
public final class MessagingSyncTask {
    public boolean started;

    public void startIfNeeded() {
        this.started = true;
    }
}
