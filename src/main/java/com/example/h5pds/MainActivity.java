/*
 * Starts the SDK through this package's Application subclass, so getApplication must return that
 * class or the cast throws.
 */
package com.example.h5pds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: initializes the video SDK for the user id in the "userId" extra, then opens the
 * video home.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String userId = getIntent().getStringExtra("userId");
        Application application = (Application) getApplication();
        // A launch without the userId extra uses 10001 as the user id.
        application.getInstanceInit(userId != null ? userId : "10001");
        application.getInstance().jumpHomeVideoActivity(this);
    }
}
