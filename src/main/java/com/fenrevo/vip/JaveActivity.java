/*
 * Shows the activity_jave layout when the activity is created; the activity has no other
 * behaviour.
 */
package com.fenrevo.vip;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class JaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_jave);
    }
}
