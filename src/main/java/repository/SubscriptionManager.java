/*
 * Keeps one subscription as Gson JSON under a single preferences key and reads it back. Each save
 * replaces the previous one, and a read before any save returns null without parsing anything.
 */
package repository;

import android.content.SharedPreferences;

import app.subscription.PaymentMethod2;

import com.google.gson.Gson;

/**
 * Keeps the signed-in user's last known subscription in the app's preferences.
 */
public class SubscriptionManager {

    private static final String KEY = "subscription";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SubscriptionManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveSubscription(PaymentMethod2 subscription) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate getSubscription already sees the new value.
        preferences.edit().putString(KEY, gson.toJson(subscription)).apply();
    }

    public PaymentMethod2 getSubscription() {
        String json = preferences.getString(KEY, null);
        return json == null ? null : gson.fromJson(json, PaymentMethod2.class);
    }
}
