/*
 * Reads one typed value for a key from the SharedPreferences that the backend returns for the
 * given options, as a two-argument coroutine block. invoke builds a fresh instance bound to the
 * caller's continuation through create, then runs invokeSuspend at once, which returns the value
 * without suspending. The kind chosen at construction picks how the stored value is decoded, and a
 * missing key yields null for every kind.
 */
package unnamed;

import android.content.SharedPreferences;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import io.flutter.plugins.sharedpreferences.StringListLookupResultType;
import io.flutter.plugins.sharedpreferences.StringListResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SharedPrefsLookup extends SuspendBlock implements BinaryFunction {
    // 0: Boolean, 1: Double, 2: Long, 3: List<String>, 4: String, otherwise: StringListResult
    public final int kind;
    public final PreferencesBackend backend;
    public final SharedPreferencesPigeonOptions options;
    public final String key;

    public SharedPrefsLookup(PreferencesBackend backend, SharedPreferencesPigeonOptions sharedPreferencesPigeonOptions, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.backend = backend;
        this.options = sharedPreferencesPigeonOptions;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Clones this lookup with the same backend, options and key under a new continuation;
        // kinds outside 0 to 4 become 5, which invokeSuspend still handles in its default branch.
        switch (this.kind) {
            case 0:
                return new SharedPrefsLookup(this.backend, this.options, this.key, continuation, 0);
            case 1:
                return new SharedPrefsLookup(this.backend, this.options, this.key, continuation, 1);
            case 2:
                return new SharedPrefsLookup(this.backend, this.options, this.key, continuation, 2);
            case 3:
                return new SharedPrefsLookup(this.backend, this.options, this.key, continuation, 3);
            case 4:
                return new SharedPrefsLookup(this.backend, this.options, this.key, continuation, 4);
            default:
                return new SharedPrefsLookup(this.backend, this.options, this.key, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScopeHandle scope = (CoroutineScopeHandle) obj;
        Continuation continuation = (Continuation) obj2;
        // Unit is passed as a successful resume value, so throwOnFailure lets it through.
        return ((SharedPrefsLookup) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        SharedPreferences preferences = this.backend.getPreferences(this.options);
        String str = this.key;
        if (!preferences.contains(str)) {
            return null;
        }
        switch (this.kind) {
            case 0:
                // The default true is never returned, since the key was checked to exist.
                return Boolean.valueOf(preferences.getBoolean(str, true));
            case 1:
                // Doubles are stored as strings and decoded with the backend's codec.
                return (Double) PreferenceValues.decode(preferences.getString(str, ""), this.backend.codec);
            case 2: {
                long value;
                try {
                    value = preferences.getLong(str, 0L);
                } catch (ClassCastException e) {
                    // Older values may have been stored as int
                    value = preferences.getInt(str, 0);
                }
                return Long.valueOf(value);
            }
            case 3: {
                String string = preferences.getString(str, "");
                // Only strings with the list prefix but without the '!' marker of the JSON form
                // are decoded as a list; anything else gives null.
                if (string.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu")
                        && !string.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!")) {
                    List decoded = (List) PreferenceValues.decode(preferences.getString(str, ""), this.backend.codec);
                    if (decoded != null) {
                        ArrayList list = new ArrayList<>();
                        // Non-String elements are dropped, so a list of mixed items shrinks rather
                        // than failing.
                        for (Object item : decoded) {
                            if (item instanceof String) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
                }
                return null;
            }
            case 4:
                return preferences.getString(str, "");
            default: {
                String string = preferences.getString(str, "");
                // The prefix followed by '!' marks JSON-encoded text, which is returned whole with
                // JSON_ENCODED.
                if (string.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!")) {
                    return new StringListResult(string, StringListLookupResultType.JSON_ENCODED);
                }
                // A bare prefix reports PLATFORM_ENCODED with no value, and any other string
                // reports UNEXPECTED_STRING; for example, a plain stored word gives
                // UNEXPECTED_STRING.
                return string.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu")
                        ? new StringListResult(null, StringListLookupResultType.PLATFORM_ENCODED)
                        : new StringListResult(null, StringListLookupResultType.UNEXPECTED_STRING);
            }
        }
    }
}
