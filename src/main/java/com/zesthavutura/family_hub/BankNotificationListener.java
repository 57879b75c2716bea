/*
 * For each posted notification, gets or creates the shared BankSuggestions, loads its rules and
 * matches the sending package and main text against them. A match is stamped with the
 * notification's key and post time and then added. Any exception is logged as a warning, and that
 * notification is skipped.
 */
package com.zesthavutura.family_hub;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import org.json.JSONObject;

import unnamed.BankSuggestions;

/**
 * The start: turns each bank notification that a rule matches into a queued suggestion.
 */
public class BankNotificationListener extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        try {
            // The shared instance is made here on first use when nothing has set it yet.
            if (BankSuggestions.sharedInstance == null) {
                BankSuggestions.sharedInstance = new BankSuggestions(0);
            }
            BankSuggestions suggestions = BankSuggestions.sharedInstance;
            CharSequence text = notification.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
            // A notification with no text is skipped before any rules are loaded.
            JSONObject suggestion = text == null ? null : suggestions.loadRules(this).match(notification.getPackageName(), text.toString());
            if (suggestion == null) {
                return;
            }
            suggestion.put("id", notification.getKey());
            suggestion.put("time", notification.getPostTime());
            suggestions.addSuggestion(this, suggestion);
        } catch (Exception e) {
            Log.w("BankNotificationListener", "Notification not read", e);
        }
    }
}
