/*
 * Acts as a hub screen: each of three buttons starts another activity through an explicit intent,
 * the letters screen, the numbers screen or the about screen. The listeners keep no state, and
 * this activity is not finished, so it stays on the back stack beneath the screen it opens.
 */
package com.dalvitix.learnarabic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import common.LayoutIds;
import common.ViewIds;

public class MenuActivity extends AppCompatActivity {

    Button mainButton;
    Button numbersButton;
    Button aboutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.menu);

        mainButton = findViewById(ViewIds.mainButton);
        numbersButton = findViewById(ViewIds.numbersButton);
        aboutButton = findViewById(ViewIds.aboutButton);

        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An explicit intent needs only a context and the target class, so the application
                // context is used here.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        numbersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), NumbersActivity.class);
                startActivity(intent);
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
                startActivity(intent);
            }
        });
    }
}
