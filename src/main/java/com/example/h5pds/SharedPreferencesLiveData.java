/*
 * Exposes one SharedPreferences string as LiveData. The current value, or "" when the key is
 * missing, is posted on construction. While observers are active, a listener re-posts the value
 * whenever that key changes. Changes made while no observer is active are not delivered.
 */
package com.example.h5pds;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

public class SharedPreferencesLiveData extends LiveData<String> {

    private final SharedPreferences preferences;

    private String key;

    public SharedPreferencesLiveData(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
        postValue(preferences.getString(key, ""));
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener listener = (preferences, changedKey) -> {
        if (this.key.equals(changedKey)) {
            postValue(preferences.getString(this.key, ""));
        }
    };

    @Override
    protected void onActive() {
        super.onActive();
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
