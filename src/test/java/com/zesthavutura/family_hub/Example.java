/*
 * Drives the notification listener under Robolectric with three posts, then prints whatever the
 * suggestion queue holds, one entry per line. It asserts nothing, so it fails only if a call
 * throws.
 */
package com.zesthavutura.family_hub;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BankSuggestions;

/**
 * Plays Android's part: creates the listener, posts two bank notifications and one from an app no
 * rule knows, and prints the queue. Run by name (see README); the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // setupService creates the service and runs its creation lifecycle, so it can serve as the
        // Context for building notifications.
        BankNotificationListener listener = Robolectric.setupService(BankNotificationListener.class);
        String[][] posts = {
            {"com.example.bank", "You paid 1,250.40 at Corner Cafe."},
            {"com.example.savings", "Received 300 from Payroll"},
            {"com.example.game", "You earned 50 coins"},
        };
        for (int i = 0; i < posts.length; i++) {
            Notification notification = new Notification.Builder(listener, "bank").setContentText(posts[i][1]).build();
            // The notification id is the loop index and the post time is offset by it, so each of
            // the three posts is distinct.
            listener.onNotificationPosted(new StatusBarNotification(posts[i][0], posts[i][0], i, null, 0, 0, notification,
                    Process.myUserHandle(), null, System.currentTimeMillis() + i));
        }
        // loadQueue reads back what the listener stored; BankNotificationTest checks that an app
        // no rule matches adds nothing.
        for (Object suggestion : BankSuggestions.loadQueue(listener)) {
            System.out.println(suggestion);
        }
    }
}
