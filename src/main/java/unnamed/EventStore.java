/*
 * Creates the schema on first open. It has transport contexts, events that reference them,
 * dropped-event counts per log source, and a single global state row.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The SQLite store of events waiting for upload, and the transport contexts they belong to. */
public final class EventStore extends SQLiteOpenHelper {
    /**
     * Reads the wall clock, which onCreate uses to stamp the global state row.
     */
    public final Clock clock = System::currentTimeMillis;

    public EventStore(Context context, String name) {
        // Schema version 1 with the default cursor factory; a higher version would call onUpgrade,
        // which changes nothing.
        super(context, name, null, 1);
    }

    public SQLiteDatabase getDatabase() {
        // Opens or creates the database file and runs onCreate the first time; it throws if the
        // database cannot be opened.
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts(_id))");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        // Seeds the only row, so the last upload time starts at the moment the database was
        // created.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {this.clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public interface Clock {
        long getTime();
    }
}
