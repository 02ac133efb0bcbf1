/*
 * Shows a static screen by inflating the about layout, with no state or input handling.
 */
package com.dalvitix.learnarabic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import common.LayoutIds;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.about_us);
    }
}
