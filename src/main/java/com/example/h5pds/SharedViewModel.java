/*
 * Holds the latest auth code for observers. Because setAuthCode uses postValue, it can be called
 * from any thread, and several calls before delivery keep only the last value.
 */
package com.example.h5pds;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {
    private final MutableLiveData<String> authCodeLiveData = new MutableLiveData<>();

    public void setAuthCode(String code) {
        authCodeLiveData.postValue(code);
    }

    public LiveData<String> getAuthCodeLiveData() {
        return authCodeLiveData;
    }
}
