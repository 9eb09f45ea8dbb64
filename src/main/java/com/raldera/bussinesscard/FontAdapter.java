/*
 * Supplies the rows of a font picker list. getView builds each row fresh, shows the same sample
 * text in a font or text style chosen by position, and adds a radio button. A click unchecks the
 * button remembered in selected, checks the clicked one and writes its position to the static
 * selectedFont, which other code can read to learn the choice. The row count is fixed at 38 and
 * positions 0 to 37 each have a branch in getView, so adding a font needs both a higher count and
 * a new branch.
 */
package com.raldera.bussinesscard;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists 38 sample rows, one per font, each with a radio button. The position of the clicked row is
 * stored in the static field selectedFont.
 */
public class FontAdapter extends BaseAdapter {

    /**
     * Used for the asset manager, the style lookups and the inflater service in getView.
     */
    Context contex;
    LayoutInflater inflater;

    // Index of the selected font
    public static int selectedFont = 100;

    /**
     * The constructor replaces this empty list with its argument, and only getItem reads it.
     */
    ArrayList<String> ListData = new ArrayList<String>();
    /**
     * The radio button this adapter last checked, kept so the next click can uncheck it. It is
     * null until a row matching selectedFont is built or a button is clicked.
     */
    RadioButton selected = null;

    /**
     * The inflater made here is kept in the field, but getView fetches its own through
     * getSystemService.
     */
    public FontAdapter(Context contex,ArrayList<String> ListData) {
        this.contex = contex;
        this.ListData = ListData;
        inflater = LayoutInflater.from(contex);
    }


    /**
     * The count is fixed rather than taken from ListData, and it matches the 38 position branches
     * in getView.
     */
    @Override
    public int getCount() {
        return 38;
    }

    /**
     * Reads ListData by position, so ListData needs an entry for each position asked for; with
     * getCount at 38, that means 38 entries.
     */
    @Override
    public Object getItem(int position) {
        return ListData.get(position);
    }

    /**
     * The position doubles as the id, so ids run from 0 to 37.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }



    /**
     * Holds only the sample TextView; it is set as the row's tag but never read back in this
     * class.
     */
    public static class ViewHolder {

        public TextView textView;


    }

    @Override
    public View getView( final int position, View convertView,  ViewGroup parent) {

        // convertView is ignored, so each call inflates a new row and makes a new holder. Recycled
        // rows never keep an earlier font; the checked state is set from selectedFont below.
        final FontAdapter.ViewHolder holder = new FontAdapter.ViewHolder();
        // This local inflater hides the field of the same name; both come from the same Context.
        LayoutInflater inflater = (LayoutInflater) contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.fontadapter, parent, false);
        holder.textView=(TextView)rowView.findViewById(R.id.textView2);
        rowView.setTag(holder);
        // Each position maps to exactly one font. selectedFont records the position, so reordering
        // these branches changes which font a stored index means.
        if( position==0)
        {
            // Font files are loaded from the app's assets by relative path on every getView call.
            // createFromAsset throws if the path, including its spaces and letter case, does not
            // name a packaged file.
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/BodoniFLF-Roman.ttf");
            holder.textView.setTypeface(typeface);

        }


        if( position==1)

        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/BodoniFLF-Bold.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==2)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Cyn Regular.ttf");
            holder.textView.setTypeface(typeface);

        }
        // Position 3 and positions 5 to 8 apply a text appearance style instead of a font file. A
        // style can also set size and colour, so those rows may differ from the rest in more than
        // the typeface.
        if( position==3)
        {
            holder.textView.setTextAppearance(contex.getApplicationContext(),R.style.AppThemeStyle1);

        }
        if( position==4)

        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Civic Regular.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==5)
        {
            holder.textView.setTextAppearance(contex.getApplicationContext(),R.style.AppThemeStyle3);

        }
        if( position==6)
        {
            holder.textView.setTextAppearance(contex.getApplicationContext(),R.style.AppThemeStyle4);

        }
        if( position==7)
        {
            holder.textView.setTextAppearance(contex.getApplicationContext(),R.style.AppThemeStyle5);



        }
        if( position==8)

        {
            holder.textView.setTextAppearance(contex.getApplicationContext(),R.style.AppThemeStyle6);

        }
        if( position==9)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Cocktail Regular.ttf");
            holder.textView.setTypeface(typeface);

        }

        if( position==10)

        {
            // Positions 10 to 13 are the four Aspergit cuts, all read from the aspergit subfolder
            // of fonts, so moving that folder changes four paths.
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/aspergit/Aspergit Bold Italic.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==11)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/aspergit/Aspergit Bold.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==12)

        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/aspergit/Aspergit Italic.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==13)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/aspergit/Aspergit.ttf");
            holder.textView.setTypeface(typeface);

        }

        if( position==14)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/AlexBrush-Regular.ttf");
            holder.textView.setTypeface(typeface);

        }

        if( position==15)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Arizonia-Regular.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==16)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Capture_it.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==17)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Carrington.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==18)

        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Amphion Regular.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==19)

        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/fleck.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==20)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/GearedSlab.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==21)
        {
            // This is the only .otf file in the list; createFromAsset reads OpenType and TrueType
            // files alike.
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/GoodDog.otf");
            holder.textView.setTypeface(typeface);

        }
        if( position==22)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/molten.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==23)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Oswald-Stencbab.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==24)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Oswald_Regular.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==25)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Bernadette Regular.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==26)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Pacifico.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==27)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Bodoni-Normal.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==28)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Roboto-Bold.ttf");
            holder.textView.setTypeface(typeface);

        }


        if( position==29)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/BordeauxLight Regular.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==30)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/dekthusian.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==31)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Delinquent Regular.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==32)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Discognate.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==33)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/doctorBob.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==34)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Dreamspeak.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==35)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Dressel Light Regular.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==36)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Drummon.ttf");
            holder.textView.setTypeface(typeface);

        }
        if( position==37)
        {
            Typeface typeface=Typeface.createFromAsset(contex.getAssets(),"fonts/Dumbledor 1 Thin.ttf");
            holder.textView.setTypeface(typeface);

        }


        // The radio button is looked up in the same fresh row, so each row has its own button and
        // its own listener.
        final RadioButton rbFolder = (RadioButton)rowView.findViewById(R.id.radioButton);
        // While selectedFont keeps its starting value of 100, no row is checked; once it is set,
        // only the row at that position is.
        rbFolder.setChecked(position == selectedFont);
        // Rebuilding the chosen row points selected at its new button, so a later click unchecks
        // the button now on screen.
        if (position == selectedFont)
            selected = rbFolder;
        // The listener keeps this row's position and button, both final, so a click records the
        // position the row was built for.
        rbFolder.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // This is null when nothing has been checked yet; otherwise the earlier button is
                // unchecked so only one shows as chosen.
                if (selected != null)
                    selected.setChecked(false);
                // The earlier button was cleared just above, so at most one button known to this
                // adapter ends up checked.
                rbFolder.setChecked(true);
                // selectedFont is static, so the chosen position is shared by every FontAdapter and
                // keeps its value after this adapter is gone. It stays 100, outside 0 to 37, until
                // a button is clicked.
                selectedFont = position;
                // Remembered so the next click, on any row, clears this button.
                selected = rbFolder;
                Log.d("he33",""+selected);


            }
        });
        // Every row shows the same words, so the rows differ only in font or style.
        holder.textView.setText("Business Card");

        Log.d("he335",""+holder.textView);



        return rowView;

    }
}
