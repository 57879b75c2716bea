/*
 * Checks two jobs that a ResultDispatcher runs against an EventStore's database: clearing
 * dropped-event counts while stamping the upload time, and rescheduling stored work for each
 * transport context. setUp seeds three transport contexts, three events and one dropped-event row.
 * Both tests then read the rows back through the same SQLiteDatabase handle, so they depend on
 * that shared seed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private EventStore store;
    private SQLiteDatabase database;

    @Before
    public void setUp() {
        this.store = new EventStore(RuntimeEnvironment.getApplication(), "events.db");
        this.database = this.store.getDatabase();
        // Values are positional. The fcm row's last column holds extras as Base64 text, bound
        // through the argument array, and rescheduleStoredWork expects it back as the bytes {7,
        // 8}.
        this.database.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 1, NULL), (2, 'fcm', 2, ?), (3, 'idle', 0, NULL)",
                new Object[] {Base64.encodeToString(new byte[] {7, 8}, Base64.DEFAULT)});
        // Context 1 gets one event, context 2 two and context 3 none, so only cct and fcm are
        // expected to be rescheduled.
        this.database.execSQL("INSERT INTO events (context_id) VALUES (1), (2), (2)");
        this.database.execSQL("INSERT INTO log_event_dropped VALUES ('source', 1, 5)");
    }

    @Test
    public void resetClientMetrics() {
        // The stamp is wall-clock milliseconds, so it is bracketed between a time read before
        // execute and one read after it.
        long before = System.currentTimeMillis();
        new ResultDispatcher(new StoreHolder(this.store), 23).execute();
        assertEquals(0, DatabaseUtils.queryNumEntries(this.database, "log_event_dropped"));
        long stamp = DatabaseUtils.longForQuery(this.database, "SELECT last_metrics_upload_ms FROM global_log_event_state", null);
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
    }

    @Test
    public void rescheduleStoredWork() {
        TransportHelper scheduler = new TransportHelper();
        new ResultDispatcher(new PendingWorkRestorer(this.store, scheduler), 0).execute();
        TransportHelper cct = TransportKey.builder().setBackendName("cct");
        // The third column of setUp's rows gives the priority: 1 is expected to map to VERY_LOW, 2
        // to HIGHEST, and 3 is rejected below.
        cct.priority = PriorityMapping.VERY_LOW;
        TransportHelper fcm = TransportKey.builder().setBackendName("fcm");
        fcm.priority = PriorityMapping.HIGHEST;
        fcm.extras = new byte[] {7, 8};
        assertEquals(Set.of(cct.build(), fcm.build()), new HashSet<>(scheduler.scheduled));
        // Set equality alone would hide a duplicate, so the size pins exactly one schedule per
        // context with events, even though fcm has two.
        assertEquals(2, scheduler.scheduled.size());
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromInt(3));
    }
}
