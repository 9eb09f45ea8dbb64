package com.raldera.bussinesscard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the fonts of FontAdapter for the card data that YourProfile collected. Next opens the card
 * page of the flow named by "vertidata" with the chosen font, FontAdapter.selectedFont.
 */
public class FontPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.font_page);
        final Model model = (Model) getIntent().getSerializableExtra("list");
        final String vertidata = getIntent().getStringExtra("vertidata");

        ArrayList<String> fonts = new ArrayList<String>();
        FontAdapter adapter = new FontAdapter(this, fonts);
        for (int i = 0; i < adapter.getCount(); i++) {
            fonts.add("Font " + (i + 1));
        }
        ((ListView) findViewById(R.id.fontlist)).setAdapter(adapter);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the multi flow has a page of its own; the horizontal and vertical flows
                // both end on FinlePage.
                Intent intent = new Intent(FontPage.this, vertidata.equals("multif") ? MultiFinlePage.class : FinlePage.class);
                intent.putExtra("hii", FontAdapter.selectedFont);
                intent.putExtra("lis", model);
                startActivity(intent);
            }
        });
    }
}
