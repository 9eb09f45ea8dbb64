package com.raldera.bussinesscard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the five multi card designs, which carry a picture. The chosen one is kept in pos, which
 * MultiFinlePage maps to its layout, and YourProfile then collects the card data and the picture.
 */
public class Multi_card extends AppCompatActivity {
    public static int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_list);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(ArrayAdapter.createFromResource(this, R.array.multi_designs, R.layout.spinner_layout));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                Intent intent = new Intent(Multi_card.this, YourProfile.class);
                intent.putExtra("data", "multi");
                startActivity(intent);
            }
        });
    }
}
