/*
 * Reads values back through SharedPrefsLookup, with PreferencesBackend over the Robolectric
 * context. The int kind picks the expected type: 0 boolean, 1 double, 2 long, 3 string list, 4
 * string and 5 a list lookup result. Values are written with PreferenceValues' prefixes, the way
 * the lookup expects to find them. The second test checks that resuming an
 * OwnerSuspendContinuation calls its owner again, with the frame holding the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import io.flutter.plugins.sharedpreferences.StringListLookupResultType;
import io.flutter.plugins.sharedpreferences.StringListResult;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsLookupTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferencesBackend backend = new PreferencesBackend(this.context, new BankSuggestions(0));

    private Object lookup(String file, String key, int kind) {
        // invoke is called with nulls, and its return value is taken as the looked-up value.
        return new SharedPrefsLookup(this.backend, new SharedPreferencesPigeonOptions(file), key, null, kind).invoke(null, null);
    }

    @Test
    public void readsEachStoredType() {
        // A platform-encoded list is LIST_PREFIX plus encodeList's output. The 1 in the input is
        // expected to drop out, so the list reads back as [a, b].
        String list = PreferenceValues.LIST_PREFIX + new BankSuggestions(0).encodeList(Arrays.asList("a", 1, "b"));
        // apply writes to disk later, but updates the in-memory values at once, so the lookups
        // below already see them.
        PreferenceManager.getDefaultSharedPreferences(this.context).edit()
                .putBoolean("bool", true).putString("double", PreferenceValues.DOUBLE_PREFIX + "2.5").putLong("long", 1L << 40)
                .putInt("int", 7).putString("list", list).putString("json", PreferenceValues.LIST_PREFIX + "![\"x\"]")
                .putString("string", "text").apply();
        // The same key in a second file shows that fileName picks the file, and that null means
        // the default preferences.
        this.context.getSharedPreferences("other", Context.MODE_PRIVATE).edit().putString("string", "other").apply();

        assertEquals(true, lookup(null, "bool", 0));
        assertEquals(2.5, lookup(null, "double", 1));
        assertEquals(1L << 40, lookup(null, "long", 2));
        // An int stored with putInt is expected to read back as a long for kind 2.
        assertEquals(7L, lookup(null, "int", 2));
        assertEquals(Arrays.asList("a", "b"), lookup(null, "list", 3));
        // A LIST_PREFIX value followed by "!" and JSON is not a platform list, so kind 3 gives
        // null. Kind 5 reports it below as JSON_ENCODED, with the raw string.
        assertNull(lookup(null, "json", 3));
        assertEquals("text", lookup(null, "string", 4));
        assertEquals("other", lookup("other", "string", 4));
        StringListResult json = (StringListResult) lookup(null, "json", 5);
        assertEquals(PreferenceValues.LIST_PREFIX + "![\"x\"]", json.jsonEncodedValue);
        assertEquals(StringListLookupResultType.JSON_ENCODED, json.type);
        assertEquals(StringListLookupResultType.PLATFORM_ENCODED, ((StringListResult) lookup(null, "list", 5)).type);
        assertEquals(StringListLookupResultType.UNEXPECTED_STRING, ((StringListResult) lookup(null, "string", 5)).type);
        // A missing key gives null for every kind, 5 included.
        for (int kind = 0; kind <= 5; kind++) {
            assertNull(lookup(null, "missing", kind));
        }
    }

    @Test
    public void resumingReentersOwnerWithResult() {
        Object[] completed = new Object[1];
        // The owner reports the frame's result and whether its state is negative. This shows
        // resumeWith stored the value and marked the frame before calling back with a null
        // argument.
        SuspendTarget owner = (argument, continuation) -> {
            OwnerSuspendContinuation frame = (OwnerSuspendContinuation) continuation;
            return argument + ":" + frame.result + ":" + (frame.state < 0);
        };
        Continuation completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                completed[0] = result;
            }
        };
        // The owner's return value is expected to reach the completion unchanged, giving
        // "null:value:true".
        new OwnerSuspendContinuation(owner, completion).resumeWith("value");
        assertEquals("null:value:true", completed[0]);
    }
}
