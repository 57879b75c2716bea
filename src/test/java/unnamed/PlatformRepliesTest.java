/*
 * Drives ResultDispatcher against plain test sinks and Robolectric shadows; its int argument
 * chooses how a task outcome is forwarded. Every reply, position and callback value lands in the
 * shared seen list, so each test checks both what was forwarded and in what order. The tests cover
 * location settings and updates, messaging sync, messenger bundles, wake locks, task completion
 * and cancellation, share results and key events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformRepliesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects everything the fakes below receive, in arrival order. JUnit builds a new instance
     * for each test, so every test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Success records the result itself and error records only its code, so a forwarded error
     * shows up as its code value.
     */
    private final MethodReply reply = new MethodReply() {
        @Override
        public void success(Object result) {
            seen.add(result);
        }

        @Override
        public void error(String code, String message, Object details) {
            seen.add(code);
        }
    };

    private final PositionCallback positions = new PositionCallback() {
        @Override
        public void onPosition(Location location) {
            seen.add(location);
        }

        @Override
        public void onError(int error) {
            // Errors are recorded as a boxed int, which positionsAreDelivered compares with 2.
            seen.add(error);
        }
    };

    @Test
    public void locationServiceState() {
        // With kind 8 the reply is expected to get true for states (false, true), false for
        // (false, false), and error code 3 when the task failed.
        ResultDispatcher dispatcher = new ResultDispatcher(new PendingCall(this.reply), 8);
        dispatcher.onComplete(Tasks.forResult(new SettingsResponse(new SettingsStates(false, true))));
        dispatcher.onComplete(Tasks.forResult(new SettingsResponse(new SettingsStates(false, false))));
        dispatcher.onComplete(Tasks.forException(new Exception("no settings")));
        assertEquals(List.of(true, false, ErrorCodes.code(3)), this.seen);
    }

    @Test
    public void positionsAreDelivered() {
        Location last = new Location(LocationManager.GPS_PROVIDER);
        // Kind 10 is expected to pass the location object through unchanged; kind 11 turns a
        // failure into error 2.
        new ResultDispatcher(this.positions, 10).onSuccess(last);
        new ResultDispatcher(this.positions, 11).onFailure(new Exception("no fix"));
        LocationUpdater updater = new LocationUpdater(this.context, new LocationRequest.Builder(1000).build(), this.positions);
        // Kind 9 with a null success is expected to start location updates. Updates only arrive
        // once the shadowed main looper is idled below.
        new ResultDispatcher(updater, 9).onSuccess(null);
        Location update = new Location(LocationManager.GPS_PROVIDER);
        update.setLatitude(52.5);
        shadowOf(this.context.getSystemService(LocationManager.class)).simulateLocation(update);
        // The simulated update is posted to the main looper; without idling it, seen would hold
        // only two entries.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, this.seen.size());
        assertSame(last, this.seen.get(0));
        assertEquals(2, this.seen.get(1));
        assertEquals(52.5, ((Location) this.seen.get(2)).getLatitude(), 0);
    }

    @Test
    public void messagingSuccess() {
        FirebaseMessaging messaging = new FirebaseMessaging();
        MessagingSyncTask task = new MessagingSyncTask();
        // Kind 0 starts the task only when auto-init is on. The first call leaves it stopped; the
        // second, after the flag is set, starts it.
        new SuccessHandler(messaging, 0).onSuccess(task);
        assertFalse(task.started);
        messaging.autoInit.enabled = true;
        new SuccessHandler(messaging, 0).onSuccess(task);
        assertTrue(task.started);

        // Kind 1 is expected to ignore a null payload and sync once for a token, so the count ends
        // at 1. A payload whose token is null throws instead.
        new SuccessHandler(messaging, 1).onSuccess(null);
        new ResultDispatcher(new SuccessHandler(messaging, 1), 1).onSuccess(new SuccessPayload("token"));
        assertEquals(1, messaging.syncs);
        assertThrows(NullPointerException.class, () -> new SuccessHandler(messaging, 1).onSuccess(new SuccessPayload(null)));
    }

    @Test
    public void messengerReply() throws Exception {
        Bundle messenger = new Bundle();
        messenger.putString("google.messenger", "x");
        Bundle other = new Bundle();
        BankSuggestions suggestions = new BankSuggestions(0);
        // A bundle carrying the google.messenger key yields a null result, any other bundle comes
        // back as the same object, and null input stays null.
        assertNull(suggestions.then((Object) messenger).getResult());
        assertSame(other, suggestions.then((Object) other).getResult());
        assertNull(suggestions.then((Object) null).getResult());
    }

    @Test
    public void taskPlumbing() {
        PowerManager.WakeLock lock = this.context.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
        lock.acquire();
        Checks.wakeLock = lock;
        // Kind 24 releases the shared wake lock only when the intent has the WAKEFUL extra set to
        // true; the plain intent leaves it held.
        new ResultDispatcher(new Intent(), 24).onComplete(Tasks.forResult(null));
        assertTrue(lock.isHeld());
        new ResultDispatcher(new Intent().putExtra(Checks.WAKEFUL, true), 24).onComplete(Tasks.forResult(null));
        assertFalse(lock.isHeld());

        PendingSource source = new PendingSource();
        // Kind 25 is expected to complete the source's own TaskCompletionSource when the task
        // completes.
        new ResultDispatcher(source, 25).onComplete(Tasks.forResult(null));
        assertTrue(source.completion.getTask().isSuccessful());

        // The task is scheduled an hour out so it is still pending, and therefore cancellable,
        // when kind 26 runs.
        ScheduledFuture future = Executors.newSingleThreadScheduledExecutor().schedule(() -> { }, 1, TimeUnit.HOURS);
        new ResultDispatcher(future, 26).onComplete(Tasks.forResult(null));
        assertTrue(future.isCancelled());

        // Kinds 12, 13 and 15 each pass the success value to the lambda, so seen fills in call
        // order.
        new ResultDispatcher((SuccessAction) this.seen::add, 12).onSuccess("action");
        new ResultDispatcher((ValueConsumer) this.seen::add, 13).onSuccess("consumer");
        new ResultDispatcher((ValueConsumer) this.seen::add, 15).onSuccess("value");
        assertEquals(List.of("action", "consumer", "value"), this.seen);
    }

    @Test
    public void shareResultDeliveredOnce() {
        // The receiver keeps the flattened chosen component in a static field, which the listener
        // is then expected to hand to its callback.
        new SharePlusPendingIntent().onReceive(this.context, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.chat", "com.chat.Share")));
        ShareResultListener listener = new ShareResultListener();
        listener.callback = this.seen::add;
        // A foreign request code is not handled. Code 22643 is handled on both calls, but the
        // single entry in seen shows the result was delivered only once.
        assertFalse(listener.onActivityResult(1, 0, null));
        assertTrue(listener.onActivityResult(22643, 0, null));
        assertTrue(listener.onActivityResult(22643, 0, null));
        assertEquals(List.of("com.chat/com.chat.Share"), this.seen);
    }

    @Test
    public void keyEventReply() throws Exception {
        KeyEventResponseHandler handled = this.seen::add;
        // A dispatcher wrapping another is expected to read the handled flag: true gives true,
        // while a missing flag or a null object gives false.
        ResultDispatcher dispatcher = new ResultDispatcher(new ResultDispatcher(handled, 0), 0);
        dispatcher.onKeyEventHandled(new JSONObject("{\"handled\": true}"));
        dispatcher.onKeyEventHandled(new JSONObject("{}"));
        dispatcher.onKeyEventHandled(null);
        assertEquals(List.of(true, false, false), this.seen);
    }
}
