/*
 * Builds a list of the saved remotes once, in onCreate. Each cursor row becomes an inflated
 * TextView reading brand-number, and a tap on it starts MYREMOTE_FenriVioPage with the brand as
 * extra "path" and the number as int extra "number". A remote saved later shows only when this
 * screen is created again.
 */
package com.fenrivio.airconditional.remotelloyd.mysaveremote;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.R;

/**
 * The remotes saved by the power tests; a tap opens that remote.
 */
public class FavoriteActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        LinearLayout list = findViewById(R.id.linear);
        // try-with-resources closes the cursor once every row has been added.
        try (Cursor cursor = new DatabaseHelper(this).getFavoriteData()) {
            while (cursor.moveToNext()) {
                String brand = cursor.getString(0);
                // Text that is not a whole number throws NumberFormatException here and ends
                // onCreate.
                int number = Integer.parseInt(cursor.getString(1));
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_favorite, list, false);
                row.setText(brand + "-" + number);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(FavoriteActivity.this, MYREMOTE_FenriVioPage.class)
                                .putExtra("path", brand).putExtra("number", number));
                    }
                });
                list.addView(row);
            }
        }
    }
}
