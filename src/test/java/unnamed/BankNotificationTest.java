/*
 * Exercises the bank notification listener and BankSuggestions under Robolectric. Posted
 * notifications are parsed into JSON suggestions and kept in a queue, and the queue drops
 * duplicates, dismissed entries, expired entries and the oldest entries beyond its cap. Each test
 * builds a fresh listener in setUp, and every post uses the fixed now taken when the test object
 * is created, so stored times can be compared exactly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.preference.EditTextPreference;

import com.zesthavutura.family_hub.BankNotificationListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankNotificationTest {
    private BankNotificationListener listener;
    /**
     * Captured once per test instance; JUnit 4 creates a new instance for each test, so each test
     * has its own now.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        // setupService creates the listener and runs its creation lifecycle, giving a Context for
        // notifications and preferences.
        this.listener = Robolectric.setupService(BankNotificationListener.class);
    }

    private void post(String pkg, int id, String text) {
        Notification notification = new Notification.Builder(this.listener, "bank").setContentText(text).build();
        // The package name is also passed as the op package; the tag is null and the post time is
        // the fixed now.
        this.listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, this.now));
    }

    private static JSONObject suggestion(String id, long time) throws Exception {
        // A minimal suggestion whose amount reuses the time value and whose bank is B; entries
        // built here differ by id and time.
        return new JSONObject().put("id", id).put("bank", "B").put("amount", time).put("direction", "out").put("time", time);
    }

    @Test
    public void bankNotificationBecomesQueuedSuggestion() throws Exception {
        post("com.example.bank", 1, "You paid 1,250.40 at Corner Cafe.");
        // A package that no rule matches must leave the queue unchanged.
        post("com.unknown.app", 2, "You paid 3 at Shop");
        List queue = BankSuggestions.loadQueue(this.listener);
        assertEquals(1, queue.size());
        JSONObject entry = (JSONObject) queue.get(0);
        assertEquals("Example Bank", entry.getString("bank"));
        // getLong reads 1250 from 1,250.40, so the comma is taken as a thousands separator;
        // getLong would drop any stored fraction either way.
        assertEquals(1250, entry.getLong("amount"));
        assertEquals("out", entry.getString("direction"));
        // The merchant is the text after "at", without the closing period.
        assertEquals("Corner Cafe", entry.getString("merchant"));
        // time comes from the notification's post time, not from the current clock.
        assertEquals(this.now, entry.getLong("time"));
    }

    @Test
    public void queueRules() throws Exception {
        BankSuggestions suggestions = new BankSuggestions(0);
        post("com.example.savings", 1, "Received 40 from Dad");
        // The same text posted again under a new notification id is dropped as a duplicate.
        post("com.example.savings", 2, "Received 40 from Dad");
        assertEquals(1, BankSuggestions.loadQueue(this.listener).size());
        JSONObject credit = (JSONObject) BankSuggestions.loadQueue(this.listener).get(0);
        // A credit gives direction in and a null merchant.
        assertTrue(credit.isNull("merchant"));
        assertEquals("in", credit.getString("direction"));

        JSONObject dismissedById = suggestion("gone", this.now);
        JSONObject dismissedByKey = suggestion("other", this.now - 1);
        // Dismissals are a JSON object stored under dismissed in the bank_suggestions preferences,
        // keyed either by suggestion id or by buildKey and mapped to a time.
        this.listener.getSharedPreferences("bank_suggestions", Context.MODE_PRIVATE).edit()
                .putString("dismissed", new JSONObject().put("gone", this.now).put(BankSuggestions.buildKey(dismissedByKey), this.now).toString())
                .apply();
        suggestions.addSuggestion(this.listener, dismissedById);
        suggestions.addSuggestion(this.listener, dismissedByKey);
        // Both are dropped, one matched by id and one by content key, so the queue still holds
        // only the credit.
        assertEquals(1, BankSuggestions.loadQueue(this.listener).size());

        List full = new ArrayList();
        // This entry is 259300000 ms older than now and is gone after the reload below, so the
        // queue drops it as expired.
        full.add(suggestion("expired", this.now - 259300000L));
        for (int i = 0; i < 50; i++) {
            // Fifty more entries, from s0 at now - 1000 down to s49 at now - 50000.
            full.add(suggestion("s" + i, this.now - 1000 * (i + 1)));
        }
        BankSuggestions.saveQueue(this.listener, full);
        // 51 entries are saved and 50 are loaded: only the expired one is gone.
        assertEquals(50, BankSuggestions.loadQueue(this.listener).size());
        // A 51st fresh entry evicts the oldest, s49, so the queue stays at 50.
        suggestions.addSuggestion(this.listener, suggestion("newest", this.now));
        List queue = BankSuggestions.loadQueue(this.listener);
        assertEquals(50, queue.size());
        // The queue is ordered oldest first: s48 is now the oldest, and the new entry is last.
        assertEquals("s48", ((JSONObject) queue.get(0)).getString("id"));
        assertEquals("newest", ((JSONObject) queue.get(49)).getString("id"));

        // Rules are loaded once and shared, so the same object comes back for the service and for
        // the application context.
        assertSame(suggestions.loadRules(this.listener), suggestions.loadRules(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void editTextPreferenceSummaryShowsTextOrNotSet() {
        EditTextPreference preference = new EditTextPreference(RuntimeEnvironment.getApplication());
        // With no text set, the summary is "Not set"; once text is set, the summary is that text.
        assertEquals("Not set", new BankSuggestions(0).getSummary(preference));
        preference.setText("Example Bank");
        assertEquals("Example Bank", new BankSuggestions(0).getSummary(preference));
    }
}
