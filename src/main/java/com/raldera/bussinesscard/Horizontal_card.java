package com.raldera.bussinesscard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the eight horizontal card designs. The chosen one is kept in pos, which FinlePage maps to
 * its layout, and YourProfile then collects the card data.
 */
public class Horizontal_card extends AppCompatActivity {
    public static int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_list);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(ArrayAdapter.createFromResource(this, R.array.horizontal_designs, R.layout.spinner_layout));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                Intent intent = new Intent(Horizontal_card.this, YourProfile.class);
                intent.putExtra("data", "cde");
                startActivity(intent);
            }
        });
    }
}
