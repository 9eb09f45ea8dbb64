/*
 * Runs one form screen whose behaviour is set by the "data" string extra. "abc" creates a stored
 * profile. "cde", "multi" and "verti" let the user pick a stored profile from a spinner and then
 * pass the form values to FontPage as a Model with a layout tag. Any other value is the name of a
 * stored profile to edit. onCreate wires the fields, the spinner and the button; the spinner fills
 * the form from DatabaseHandler and sets the spin flag, which the button handler reads to decide
 * whether to offer saving. Gallery picks return through onActivityResult, and banner, interstitial
 * and analytics hits run alongside, the ad callbacks using the tracker field that onResume
 * assigns.
 */
package com.raldera.bussinesscard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * This is used to save the user data and create the business card.
 * Form screen for a business card profile. Depending on the mode it creates a profile, edits
 * one, or collects the card data and opens FontPage.
 */
public class YourProfile extends AppCompatActivity{
    /**
     * Used to build the analytics screen name, so the screen is reported as "Activity
     * YourProfile".
     */
    private static final String TAG = "YourProfile";
    /**
     * Holds the rows from the most recent getProfileData lookup. onCreate, the spinner listener
     * and the duplicate-name check in the "cde" save path all overwrite it, so it only reflects
     * the last lookup.
     */
    List<Getdata> alldata=new ArrayList<Getdata>();

    /**
     * Mode string read from the intent: "abc", "cde", "multi", "verti", or otherwise the name of
     * the profile being edited. It is compared again in the button handler, so it must keep its
     * onCreate value for the life of the screen.
     */
    String data="";
    /**
     * Text of the spinner entry most recently selected.
     */
    String dataans="";
    Tracker mTracker;
    DatabaseHandler db;
    boolean ans;
    Spinner spinner;
    InterstitialAd iad;
    /**
     * 1 once a spinner selection has loaded at least one stored row into the form, and 0 again
     * only when the entry "none" is picked. The proceed button uses 0 to ask whether the typed
     * data should be saved first.
     */
    int spin=0;
    /**
     * Profile names read from the database for the spinner.
     */
    List<String> proname = new ArrayList<String>();
    /**
     * Spinner contents: a placeholder at index 0 followed by every name in proname, so spinner
     * position n maps to proname index n-1.
     */
    List<String> all=new ArrayList<>();
    Integer counter;
    ImageView img1;
    LinearLayout imly;
    /**
     * Last Model built for FontPage. It is also sent as the "list" extra; being public static, it
     * stays reachable after this activity finishes.
     */
    public static Model model;
    Intent intent;
    /**
     * Counts taps on the main button; show_inteirstitial_ad uses it to show an ad on every third
     * tap.
     */
    int adcount;
    TextView tv;

    AdView mAdView;
    /**
     * Request code for the gallery pick started from img1; onActivityResult only acts on this
     * code.
     */
    private static int RESULT_LOAD_IMG = 1;
    private static int RESULT_LOAD_IMG1 = 2;
    /**
     * Absolute file path of the last image picked from the gallery. It is filled from the
     * MediaStore DATA column in onActivityResult and kept static at class level.
     */
    public static String imgDecodableString;
    public static String imgDecodableString1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.your_profile);
        db = new DatabaseHandler(this);
        // The intent is read once here; the "data" extra below must be present, because the mode
        // checks call equals on it.
        intent=getIntent();
        imly=findViewById(R.id.imly);
        img1=findViewById(R.id.img1);
        tv=findViewById(R.id.Texttitle);
        spinner=findViewById(R.id.spinner);

        final MaterialEditText businame=(MaterialEditText)findViewById(R.id.busi_name);
        final MaterialEditText bussisubname=(MaterialEditText)findViewById(R.id.busi_subname);
        final MaterialEditText post=(MaterialEditText)findViewById(R.id.post);
        final MaterialEditText fname=(MaterialEditText)findViewById(R.id.fname);
        final MaterialEditText lname=(MaterialEditText)findViewById(R.id.lname);
        final MaterialEditText mob=(MaterialEditText)findViewById(R.id.mob);
        final MaterialEditText email=(MaterialEditText)findViewById(R.id.email);
        final MaterialEditText web=(MaterialEditText)findViewById(R.id.web);
        final MaterialEditText add=(MaterialEditText)findViewById(R.id.add);

        final Button b1=(Button) findViewById(R.id.save);

        // The banner must be configured before banner_tracker, which attaches its listener to the
        // mAdView found in ad_configuration.
        ad_configuration();
        banner_tracker();
        adInterstitialAd_config();
        sendActivityName();

        data=intent.getStringExtra("data");

        // Every mode except "abc" takes this path, including the three layout modes, where the
        // lookup uses the mode string itself as a profile name.
        if(!data.equals("abc"))
        {
            b1.setText("update");
            // Loads the rows saved under the given profile name. If several rows come back, the
            // loop leaves the form showing the last one; if none do, the fields stay empty.
            alldata=db.getProfileData(data);
            Log.d("prodata",data+"");

            for (int i = 0; i < alldata.size(); i++) {

                businame.setText(alldata.get(i).getBusiname());
                Log.d("prodata",alldata.get(i).getBusiname());
                bussisubname.setText(alldata.get(i).getBusisubname());
                post.setText(alldata.get(i).getPost());
                fname.setText(alldata.get(i).getFname());
                lname.setText(alldata.get(i).getLname());
                mob.setText(alldata.get(i).getMob());
                email.setText(alldata.get(i).getEmail());
                web.setText(alldata.get(i).getWeb());
                add.setText(alldata.get(i).getAdd());

            }

        }
        else
        {
            // Create mode: the button saves a new profile after asking for its name.
            b1.setText("save");
        }
        // This check runs after the update branch above, and the layout modes also pass through
        // that branch. For them getProfileData is called with the mode string and the button text
        // first becomes "update". Here it is overwritten with "proceed", so this block must stay
        // after that one.
        if(data.equals("cde")||data.equals("multi")||data.equals("verti"))
        {
            spinner.setVisibility(View.VISIBLE);
            b1.setText("proceed");
            proname.clear();
            all.clear();
            // The local list is replaced by the database result, so the clear() just above only
            // affects the old list object.
            proname=db.selectproname();
            all.add("Select Your Profile");
            all.addAll(proname);
            Log.d("mn11",proname+"");
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, all);
            // Setting the adapter can fire onItemSelected for the placeholder at position 0, which
            // then goes through the same lookup as a real profile name.
            spinner.setAdapter(dataAdapter);
            // Only the "multi" layout shows the image row, so only it lets the user pick a
            // picture.
            if(data.equals("multi"))
            {
                imly.setVisibility(View.VISIBLE);
                img1.setVisibility(View.VISIBLE);

            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dataans=parent.getItemAtPosition(position).toString();
                // Looks up the stored profile whose name is the selected text; the placeholder
                // entry is looked up the same way.
                alldata=db.getProfileData(parent.getItemAtPosition(position).toString());

                    Log.d("spival", id + "");
                    Log.d("position", position + "");


                // Only an entry whose text is exactly "none" clears the form and resets spin to 0;
                // every other entry goes to the lookup branch.
                if(dataans.equals("none"))
                {
                    spin=0;
                    businame.setText("");
                    bussisubname.setText("");
                    post.setText("");
                    fname.setText("");
                    lname.setText("");
                    mob.setText("");
                    email.setText("");
                    web.setText("");
                    add.setText("");
                }
                else
                {
                    // spin is set inside the loop, so a name with no stored rows leaves both spin
                    // and the form unchanged from the previous selection.
                    for (int i = 0; i < alldata.size(); i++) {
                        spin=1;
                        Log.d("businame",alldata.get(i).getBusiname());
                        businame.setText(alldata.get(i).getBusiname());
                        bussisubname.setText(alldata.get(i).getBusisubname());
                        post.setText(alldata.get(i).getPost());
                        fname.setText(alldata.get(i).getFname());
                        lname.setText(alldata.get(i).getLname());
                        mob.setText(alldata.get(i).getMob());
                        email.setText(alldata.get(i).getEmail());
                        web.setText(alldata.get(i).getWeb());
                        add.setText(alldata.get(i).getAdd());
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Tapping the image opens the system image picker on external media; the chosen picture
        // comes back through onActivityResult with RESULT_LOAD_IMG.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(i, RESULT_LOAD_IMG);
            }
        });



        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad counter advances before validation, so taps that fail validation still
                // count toward the every-third-tap interstitial.
                show_inteirstitial_ad();
                // Fields are checked in form order, and only the first empty one gets an error per
                // tap. The business sub name is the one field that may stay empty.
                if(businame.getText().toString().equals(""))
                {
                    businame.setError("Enter Business Name");
                }
                else if(post.getText().toString().equals(""))
                {
                    post.setError("Enter Post");
                }
                else if(fname.getText().toString().equals(""))
                {
                    fname.setError("Enter First Name");
                }
                else if(lname.getText().toString().equals(""))
                {
                    lname.setError("Enter Last Name");
                }
                else if(mob.getText().toString().equals(""))
                {
                    mob.setError("Enter Mobile Number");
                }
                else if(email.getText().toString().equals(""))
                {
                    email.setError("Enter Email");
                }
                else if(web.getText().toString().equals(""))
                {
                    web.setError("Enter Website");
                }
                else if(add.getText().toString().equals(""))
                {
                    add.setError("Enter Address");
                }
                else
                {
                    // Create mode: a second dialog asks for the profile name before anything is
                    // written.
                    if(data.equals("abc"))
                    {
                        final Dialog dialog1= new Dialog(YourProfile.this);
                        // Removes the dialog title bar; this has to happen before setContentView.
                        dialog1.requestWindowFeature(dialog1.getWindow().FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.customdialogue);
                        dialog1.show();
                        // This EditText shadows the proname field; its text becomes the tenth
                        // Getdata argument, the name the profile is stored under.
                        final EditText proname = (EditText) dialog1.findViewById(R.id.proname);
                        Button cancel = (Button) dialog1.findViewById(R.id.cancel);
                        Button save =(Button) dialog1.findViewById(R.id.save1);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                            }
                        });
                        save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The new profile is stored under whatever name was typed,
                                // including an empty one.
                                db.addContact(new Getdata(businame.getText().toString(), bussisubname.getText().toString(),
                                        post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(), email.getText().toString(), web.getText().toString(), add.getText().toString(), proname.getText().toString()));
                                dialog1.dismiss();
                                // The form is cleared before leaving. finish() removes this
                                // screen, so Back from Manageprofile does not return to the filled
                                // form.
                                businame.setText("");
                                bussisubname.setText("");
                                post.setText("");
                                fname.setText("");
                                lname.setText("");
                                mob.setText("");
                                email.setText("");
                                web.setText("");
                                add.setText("");
                                Intent intent = new Intent(YourProfile.this, Manageprofile.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                    else if(data.equals("cde"))
                    {
                        // spin 0 means the form data did not come from a stored profile selection,
                        // so the user is asked whether to save it before continuing.
                        if(spin==0) {
                            final Dialog dialog2 = new Dialog(YourProfile.this);
                            dialog2.requestWindowFeature(dialog2.getWindow().FEATURE_NO_TITLE);
                            // Reuses the yes/no dialog layout with its text replaced by the save
                            // question below.
                            dialog2.setContentView(R.layout.customdialoguedel);
                            dialog2.show();
                            final TextView textde = (TextView) dialog2.findViewById(R.id.textde);
                            final Button no = (Button) dialog2.findViewById(R.id.no);
                            final Button yes = (Button) dialog2.findViewById(R.id.yes);
                            textde.setText("Do you want to save this profile?");
                            // "No" skips saving and goes straight to FontPage with the typed
                            // values and the horizontal tag "horif".
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog2.dismiss();
                                    model = new Model(businame.getText().toString(), bussisubname.getText().toString(),
                                            post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(),
                                            email.getText().toString(), web.getText().toString(),add.getText().toString());
                                    Intent intent = new Intent(YourProfile.this, FontPage.class);
                                    intent.putExtra("list", model);
                                    intent.putExtra("vertidata", "horif");
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            // "Yes" opens the name dialog on top of dialog2, which stays open
                            // until a save or cancel closes the chain.
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final Dialog dialog1 = new Dialog(YourProfile.this);
                                    dialog1.requestWindowFeature(dialog1.getWindow().FEATURE_NO_TITLE);
                                    dialog1.setContentView(R.layout.customdialogue);
                                    dialog1.show();
                                    final EditText proname = (EditText) dialog1.findViewById(R.id.proname);
                                    Button cancel = (Button) dialog1.findViewById(R.id.cancel);
                                    Button save = (Button) dialog1.findViewById(R.id.save1);
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Cancel closes both dialogs and returns to the filled
                                            // form without saving or navigating.
                                            dialog1.dismiss();
                                            dialog2.dismiss();
                                        }
                                    });
                                    save.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // Checks the typed name against stored profiles; any
                                            // returned row counts as a clash. The toast leaves
                                            // both dialogs open so another name can be entered.
                                            alldata=db.getProfileData(proname.getText().toString());
                                            if(alldata.size()>0)
                                            {
                                                Toast.makeText(YourProfile.this, "Profile with this name already exists.", Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                // The profile is stored before FontPage opens, so it
                                                // appears in the spinner the next time a layout mode
                                                // is chosen.
                                                db.addContact(new Getdata(businame.getText().toString(), bussisubname.getText().toString(),
                                                        post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(), email.getText().toString(), web.getText().toString(), add.getText().toString(), proname.getText().toString()));
                                                model = new Model(businame.getText().toString(), bussisubname.getText().toString(),
                                                        post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(),
                                                        email.getText().toString(), web.getText().toString(),add.getText().toString());
                                                Intent intent = new Intent(YourProfile.this, FontPage.class);
                                                intent.putExtra("list", model);
                                                intent.putExtra("vertidata", "horif");
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        else
                        {
                            // The form came from a stored profile (spin 1), so no save prompt is
                            // shown and the values go straight to FontPage.
                            model = new Model(businame.getText().toString(), bussisubname.getText().toString(),
                                    post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(),
                                    email.getText().toString(), web.getText().toString(),add.getText().toString());
                            Intent intent = new Intent(YourProfile.this, FontPage.class);
                            intent.putExtra("list", model);
                            intent.putExtra("vertidata", "horif");
                            startActivity(intent);
                            finish();
                        }
                    }
                    else if(data.equals("multi"))
                    {
                        if(spin==0) {
                            final Dialog dialog2 = new Dialog(YourProfile.this);
                            dialog2.requestWindowFeature(dialog2.getWindow().FEATURE_NO_TITLE);
                            dialog2.setContentView(R.layout.customdialoguedel);
                            dialog2.show();
                            final TextView textde = (TextView) dialog2.findViewById(R.id.textde);
                            final Button no = (Button) dialog2.findViewById(R.id.no);
                            final Button yes = (Button) dialog2.findViewById(R.id.yes);
                            textde.setText("Do you want to save this profile?");
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog2.dismiss();
                                    model = new Model(businame.getText().toString(), bussisubname.getText().toString(),
                                            post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(),
                                            email.getText().toString(), web.getText().toString(),add.getText().toString());
                                    Intent intent = new Intent(YourProfile.this, FontPage.class);
                                    intent.putExtra("list", model);
                                    // The "multi" path sends the same Model as the others but with
                                    // the tag "multif".
                                    intent.putExtra("vertidata", "multif");
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final Dialog dialog1 = new Dialog(YourProfile.this);
                                    dialog1.requestWindowFeature(dialog1.getWindow().FEATURE_NO_TITLE);
                                    dialog1.setContentView(R.layout.customdialogue);
                                    dialog1.show();
                                    final EditText proname = (EditText) dialog1.findViewById(R.id.proname);
                                    Button cancel = (Button) dialog1.findViewById(R.id.cancel);
                                    Button save = (Button) dialog1.findViewById(R.id.save1);
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog1.dismiss();
                                            dialog2.dismiss();
                                        }
                                    });
                                    // Stores the profile under the typed name, then opens FontPage
                                    // with the same values and the "multif" tag.
                                    save.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            db.addContact(new Getdata(businame.getText().toString(), bussisubname.getText().toString(),
                                                    post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(), email.getText().toString(), web.getText().toString(), add.getText().toString(), proname.getText().toString()));
                                            model = new Model(businame.getText().toString(), bussisubname.getText().toString(),
                                                    post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(),
                                                    email.getText().toString(), web.getText().toString(),add.getText().toString());
                                            Intent intent = new Intent(YourProfile.this, FontPage.class);
                                            intent.putExtra("list", model);
                                            intent.putExtra("vertidata", "multif");
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                }
                            });
                        }
                        else
                        {
                            model = new Model(businame.getText().toString(), bussisubname.getText().toString(),
                                    post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(),
                                    email.getText().toString(), web.getText().toString(),add.getText().toString());
                            Intent intent = new Intent(YourProfile.this, FontPage.class);
                            intent.putExtra("list", model);
                            intent.putExtra("vertidata", "multif");
                            startActivity(intent);
                            finish();
                        }
                    }
                    else if(data.equals("verti"))
                    {
                        if(spin==0) {
                            final Dialog dialog2 = new Dialog(YourProfile.this);
                            dialog2.requestWindowFeature(dialog2.getWindow().FEATURE_NO_TITLE);
                            dialog2.setContentView(R.layout.customdialoguedel);
                            dialog2.show();
                            final TextView textde = (TextView) dialog2.findViewById(R.id.textde);
                            final Button no = (Button) dialog2.findViewById(R.id.no);
                            final Button yes = (Button) dialog2.findViewById(R.id.yes);
                            textde.setText("Do you want to save this profile?");
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog2.dismiss();
                                    model = new Model(businame.getText().toString(), bussisubname.getText().toString(),
                                            post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(),
                                            email.getText().toString(), web.getText().toString(),add.getText().toString());
                                    Intent intent = new Intent(YourProfile.this, FontPage.class);
                                    intent.putExtra("list", model);
                                    // The "verti" path uses the tag "vertif"; apart from the tag
                                    // it follows the same yes/no flow as "cde" and "multi".
                                    intent.putExtra("vertidata", "vertif");
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    final Dialog dialog1 = new Dialog(YourProfile.this);
                                    dialog1.requestWindowFeature(dialog1.getWindow().FEATURE_NO_TITLE);
                                    dialog1.setContentView(R.layout.customdialogue);
                                    dialog1.show();
                                    final EditText proname = (EditText) dialog1.findViewById(R.id.proname);
                                    Button cancel = (Button) dialog1.findViewById(R.id.cancel);
                                    Button save = (Button) dialog1.findViewById(R.id.save1);
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog1.dismiss();
                                            dialog2.dismiss();
                                        }
                                    });
                                    // Stores the profile under the typed name, then opens FontPage
                                    // with the "vertif" tag.
                                    save.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            db.addContact(new Getdata(businame.getText().toString(), bussisubname.getText().toString(),
                                                    post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(), email.getText().toString(), web.getText().toString(), add.getText().toString(), proname.getText().toString()));
                                            model = new Model(businame.getText().toString(), bussisubname.getText().toString(),
                                                    post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(),
                                                    email.getText().toString(), web.getText().toString(),add.getText().toString());
                                            Intent intent = new Intent(YourProfile.this, FontPage.class);
                                            intent.putExtra("list", model);
                                            intent.putExtra("vertidata", "vertif");
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                }
                            });
                        }
                        else
                        {
                            model = new Model(businame.getText().toString(), bussisubname.getText().toString(),
                                    post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(),
                                    email.getText().toString(), web.getText().toString(),add.getText().toString());
                            Intent intent = new Intent(YourProfile.this, FontPage.class);
                            intent.putExtra("list", model);
                            intent.putExtra("vertidata", "vertif");
                            startActivity(intent);
                            finish();
                        }
                    }
                    else {
                        // Edit mode: data still holds the profile name the screen was opened with,
                        // so it identifies the row to overwrite even if the form fields changed.
                        // updateval's result goes into ans.
                        ans = db.updateval(businame.getText().toString(), bussisubname.getText().toString(),
                                post.getText().toString(), fname.getText().toString(), lname.getText().toString(), mob.getText().toString(),
                                email.getText().toString(), web.getText().toString(), add.getText().toString(), data);
                        Toast.makeText(YourProfile.this, "Your record successfully updated", Toast.LENGTH_LONG).show();

                        // After the update the user returns to Manageprofile, and this screen is
                        // finished so Back does not reopen the edit form.
                        Intent intent = new Intent(YourProfile.this, Manageprofile.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        // Keeps the soft keyboard closed when the screen first appears, even though the form holds
        // focusable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    /**
     * This function is used to select an image file from the gallery.
     * @param reuestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int reuestCode, int resultCode, Intent data) {
        // Only a successful gallery pick carrying data is handled. A cancelled pick or any other
        // request code shows the "haven't picked" toast.
        super.onActivityResult(reuestCode, resultCode, data);
        try {
            if (reuestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK
                    && null != data) {
                Log.d("udata","" + data);
                // The content URI is turned into a file path by querying its MediaStore DATA
                // column. The cursor is moved to its first row because the query targets a single
                // item.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                imgDecodableString = cursor.getString(columnIndex);
                cursor.close();
                // The bitmap is decoded from the file path, not the URI, so the preview depends on
                // the DATA path being readable. Any exception in this block is caught and reported
                // with the generic toast.
                img1.setImageBitmap(BitmapFactory
                        .decodeFile(imgDecodableString));

            } else {
                Toast.makeText(this, "You haven't picked Image",Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
        }
    }
    /**
     * Hides the soft keyboard using the window token of the focused view. The activity must have a
     * focused view when this is called, since getCurrentFocus() is dereferenced directly.
     */
    public static void hide(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
    /**
     * This function is used to generate encode string for Md5.
     * @param input
     * @return
     */
    public static final String md5(final String input) {
        // Returns the 32-character lowercase hex MD5 of the input's bytes in the platform default
        // charset, or "" if anything in the block throws.
        try { //Create MessageDigest object for MD5
            MessageDigest digest = MessageDigest.getInstance("MD5");  //Update input string in message digest
            digest.update(input.getBytes());
            byte[] messageDigest = digest.digest();

            // Converts message digest value in base 16 (hex)
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops sign extension: byte -1 would give "ffffffff" unmasked,
                // but becomes 255, giving "ff".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single-digit values so each byte gives exactly two characters; byte 0x0a
                // gives "a", which becomes "0a".
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    private void ad_configuration() {

        mAdView = (AdView)findViewById(R.id.ad_view);
        // The adtype string resource selects the mode. "TEST" registers test devices, including
        // this device's hashed ANDROID_ID in upper case; "ON" requests normal ads; any other value
        // loads no banner.
        if(getString(R.string.adtype).equals("TEST")) {
            String android_id= Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
            final String deviceId = md5(android_id).toUpperCase();
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice(deviceId)
                    .build();
            mAdView.loadAd(adRequest);
        }
        else if(getString(R.string.adtype).equals("ON")) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onResume() {

        // Resumes the banner that onCreate created.
        if (mAdView != null) {
            mAdView.resume();
        }

        // Assigns the tracker field that the ad listeners and show_inteirstitial_ad send through;
        // sendActivityName uses its own local tracker instead.
        mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        sendActivityName();
        super.onResume();
    }

    private void sendActivityName(){

        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        // Every call sends one screen-view hit under the name built from TAG.
        mTracker.setScreenName("Activity " + TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void adInterstitialAd_config() {
        // The first interstitial is requested right away so one may be ready by the third button
        // tap.
        iad = new InterstitialAd(YourProfile.this);
        iad.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();
        // After a shown ad is closed, the next one is requested so a later third tap has an ad to
        // show.
        iad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }

    /**
     * Each banner event sends an "Action" analytics event through the mTracker field, so these
     * callbacks rely on onResume having assigned it.
     */
    private void banner_tracker() {

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Banner Ad Fail to Load")
                        .build());
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Banner Ad Loaded")
                        .build());
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Banner Ad Opened")
                        .build());
                super.onAdOpened();
            }
        });
    }

    /**
     * Shows the interstitial on taps 3, 6, 9 and so on. On other taps nothing happens; on a
     * counted tap, an ad that has not loaded yet is only logged as a failure event.
     */
    public void show_inteirstitial_ad(){
        adcount++;
        if(adcount%3==0)
        {
            if (iad.isLoaded()) {
                iad.show();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Interstitial Ad Loaded")
                        .build());
            }
            else
            {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Interstitial Ad Fail to Load")
                        .build());
            }
        }



    }

    private void requestNewInterstitial() {
        // The device's ANDROID_ID is hashed into the same upper-case MD5 form the banner uses, and
        // is added as a test device only in "TEST" mode.
        String android_id= Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        final String deviceId = md5(android_id).toUpperCase();
        // Uses the same adtype switch as the banner: "TEST" adds the test devices, "ON" sends a
        // plain request, and any other value leaves the interstitial unloaded.
        if(getString(R.string.adtype).equals("TEST")) {
            // Request a new ad if one isn't already loaded, then try to show it.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(deviceId)
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            iad.loadAd(adRequest);

        }
        else if(getString(R.string.adtype).equals("ON")) {
            // Request a new ad if one isn't already loaded, then try to show it.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            iad.loadAd(adRequest);

        }
    }


}
