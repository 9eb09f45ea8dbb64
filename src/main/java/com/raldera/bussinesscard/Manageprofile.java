/*
 * Activity that loads the saved profile names from DatabaseHandler into a spinner and shows the
 * selected profile's fields in a detail layout. The bottom bar either opens YourProfile or asks
 * for confirmation before deleting the selected profile. The field data holds the selected name,
 * and an empty string means nothing is selected; the tab handlers, the delete dialog and spidata
 * all read or reset it. spidata refills the spinner in onResume and after each delete, and the
 * spinner listener then repaints the details. A banner ad and an interstitial ad, shown on every
 * third tab selection, report their events to the analytics tracker held in mTracker, which only
 * onResume assigns.
 */
package com.raldera.bussinesscard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class Manageprofile extends AppCompatActivity {

    /**
     * Makes up the analytics screen name "Activity ManageProfile" in sendActivityName.
     */
    private static final String TAG = "ManageProfile";
    Spinner spinner;
    LinearLayout ln;
    TextView bussiname,bussisubname,post,fname,lname,mob,email,web,addres,textno;
    String pos;
    /**
     * Set to 1 only when the favorites tab is reselected; the select handler opens YourProfile
     * from that tab only while it is 1, then resets it to 0.
     */
    public int flag = 0;
    public int flag1 = 0;
    List<String> proname = new ArrayList<>();
    /**
     * Rows that getProfileData returns for the selected name; the spinner listener copies each row
     * into the same TextViews.
     */
    List<Getdata> alldata = new ArrayList<>() ;
    List<Getdata> firstdata = new ArrayList<>() ;
    /**
     * Selected profile name from the spinner; "" means none, and the open and delete actions then
     * do nothing.
     */
    String data = "";
    DatabaseHandler db ;
    Integer counter;
    /**
     * Result of the most recent db.delete call; the confirm handlers read it to decide whether to
     * hide the detail layout.
     */
    boolean deletedata;
    AdView mAdView;
    private TextView messageView;
    /**
     * Counts tab selections so that show_inteirstitial_ad acts on every third one.
     */
    int adcount;
    InterstitialAd iad;
    Tracker mTracker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_profile);
        BottomBar bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        spinner = (Spinner) findViewById(R.id.spinner);
        ln = (LinearLayout) findViewById(R.id.detaillayout);
        bussiname = (TextView) findViewById(R.id.busi_title_ans);
        bussisubname = (TextView) findViewById(R.id.busi_subtitle_ans);
        post = (TextView) findViewById(R.id.post_ans);
        fname = (TextView) findViewById(R.id.fname_ans);
        lname = (TextView) findViewById(R.id.lname_ans);
        mob = (TextView) findViewById(R.id.cntcnum_ans);
        email = (TextView) findViewById(R.id.email_ans);
        web = (TextView) findViewById(R.id.web_ans);
        addres = (TextView) findViewById(R.id.addres_ans);
        textno = (TextView) findViewById(R.id.textno);
        db = new DatabaseHandler(this);
        ad_configuration();
        // Must run after ad_configuration, which assigns mAdView; with the order swapped,
        // setAdListener would be called on null.
        banner_tracker();
        adInterstitialAd_config();
        sendActivityName();
        // Each new tab selection first counts toward the interstitial, then performs the tab's
        // action.
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                show_inteirstitial_ad();
                switch (tabId) {
                    case R.id.tab_favorites:
                        if (flag == 1) {
                            Intent parse = new Intent(Manageprofile.this, YourProfile.class);
                            // Passes the literal "abc" as the data extra rather than a selected
                            // profile name.
                            parse.putExtra("data", "abc");
                            startActivity(parse);
                            finish();
                            flag = 0;
                        }
                        break;
                    case R.id.tab_nearby:
                        {
                        // Opens YourProfile for the selected name only when one is selected;
                        // finish removes this screen from the back stack.
                        if (!data.equals("")) {
                            Log.d("kaib", "kaib");
                            Intent intent = new Intent(Manageprofile.this, YourProfile.class);
                            intent.putExtra("data", data);
                            Log.d("mydata", data);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    }
                    // Confirmation dialog for deleting the selected profile; "no" just dismisses
                    // it.
                    case R.id.tab_friends: {
                        final Dialog dialog = new Dialog(Manageprofile.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.customdialoguedel);
                        dialog.show();
                        Button nobutton = (Button) dialog.findViewById(R.id.no);
                        Button yesbuttton =(Button)dialog.findViewById(R.id.yes);
                        nobutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        yesbuttton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deletes only when a name is selected, then spidata reloads the
                                // names so that the deleted one leaves the spinner.
                                if (!data.equals("")) {
                                    Log.d("mdel",data+"____");
                                    Log.d("delete",deletedata+"");
                                    deletedata = db.delete(data);
                                }
                                if (deletedata) {
                                    ln.setVisibility(View.GONE);
                                }
                                spidata();
                                dialog.dismiss();
                            }
                        });
                        break;

                    }
                    default:
                    break;
                }
            }
        });
        // Repeats the select actions without counting toward the interstitial, except that
        // favorites opens YourProfile unconditionally and sets flag to 1.
        bottomBar.setOnTabReselectListener(new OnTabReselectListener() {
            @Override
            public void onTabReSelected(@IdRes int tabId) {
                switch(tabId)
                {
                    case R.id.tab_favorites: {
                        Intent parse = new Intent(Manageprofile.this, YourProfile.class);
                        parse.putExtra("data", "abc");
                        startActivity(parse);
                        finish();
                        flag = 1;
                        break;

                    }
                    case R.id.tab_nearby : {
                        if (!data.equals("")) {
                            Log.d("kaib", "kaib");
                            Intent intent = new Intent(Manageprofile.this, YourProfile.class);
                            intent.putExtra("data", data);
                            Log.d("mydata", data);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    }
                    case R.id.tab_friends: {
                        final Dialog dialog = new Dialog(Manageprofile.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.customdialoguedel);
                        dialog.show();
                        Button nobutton = (Button) dialog.findViewById(R.id.no);
                        Button yesbuttton =(Button)dialog.findViewById(R.id.yes);
                        nobutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        yesbuttton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!data.equals("")) {
                                    Log.d("mdel",data+"____");
                                    Log.d("delete",deletedata+"");
                                    deletedata = db.delete(data);
                                }
                                if (deletedata) {
                                    ln.setVisibility(View.GONE);
                                }
                                spidata();
                                dialog.dismiss();
                            }
                        });
                        break;
                    }
                }
            }
        });
        // Setting a non-empty adapter in spidata makes the spinner report its current item here,
        // so each reload also repaints the details.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                data = adapterView.getItemAtPosition(i).toString();

                alldata = db.getProfileData(adapterView.getItemAtPosition(i).toString());
                Log.d("spival",l+"");
                Log.d("position",i+"");
                if (!data.equals("")) {
                    ln.setVisibility(View.VISIBLE);
                    textno.setVisibility(View.GONE);
                    // Every row overwrites the same TextViews, so with two rows the second is
                    // shown; with zero rows the layout turns visible but keeps its earlier text.
                    for (int i1 = 0; i1 < alldata.size(); i1++) {
                        Log.d("businame", alldata.get(i1).getBusiname());
                        bussiname.setText(alldata.get(i1).getBusiname());
                        bussisubname.setText(alldata.get(i1).getBusisubname());
                        post.setText(alldata.get(i1).getPost());
                        fname.setText(alldata.get(i1).getFname());
                        lname.setText(alldata.get(i1).getLname());
                        mob.setText(alldata.get(i1).getMob());
                        email.setText(alldata.get(i1).getEmail());
                        web.setText(alldata.get(i1).getWeb());
                        addres.setText(alldata.get(i1).getAdd());
                    }
                }
                else
                {
                    ln.setVisibility(View.GONE);
                    textno.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Replaces the spinner adapter with the current names from selectproname.
     */
    public void spidata()
    {
        proname.clear();
        proname = db.selectproname();
        Log.d("mn11",proname+"");
        ArrayAdapter<String> rr = new ArrayAdapter<String>(Manageprofile.this, R.layout.spinner_layout, proname);
        spinner.setAdapter(rr);
        // Only the empty case is handled here, where no name is left to select. Otherwise
        // visibility and data are left to onItemSelected.
        if (proname.size()==0)
        {
            data = "";
            textno.setVisibility(View.VISIBLE);
            ln.setVisibility(View.GONE);
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset with MD5 and returns the 16-byte
     * digest as 32 lowercase hex digits. A null input throws inside the try and, like a missing
     * algorithm, ends in the catch, which returns "".
     */
    public static final String md5(final String toEncrypt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255 and "ff"
                // instead of "ffffffff".
                String s = Integer.toHexString(bytes[i] & 0xFF);
                // Pads single-digit values so each byte gives two characters, e.g. 10 gives "a",
                // then "0a".
                while (s.length() < 2)
                {
                    s = "0" + s;
                }
                sb.append(s);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * The adtype string resource picks the mode: "TEST" registers the uppercase hash of this
     * device's ANDROID_ID as a test device, "ON" sends a plain request, and any other value loads
     * no banner.
     */
    private void ad_configuration() {
        mAdView = (AdView) findViewById(R.id.ad_view);
        if (getString(R.string.adtype).equals("TEST")) {
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceId = md5(android_id).toUpperCase();
            AdRequest adRequest2 = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice(deviceId)
                    .build();
            mAdView.loadAd(adRequest2);
        } else if (getString(R.string.adtype).equals("ON")) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        mTracker = ((AnalyticsApplication)getApplication()).getDefaultTracker();
        sendActivityName();
        super.onResume();
        spidata();



    }
    /**
     * Looks up the tracker itself instead of using mTracker, so it works from onCreate before
     * onResume has assigned that field.
     */
    private void sendActivityName() {

       Tracker mTracker1 = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        mTracker1.setScreenName("Activity " + TAG);
        mTracker1.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * The first ad is requested at once, and each close requests another so that a loaded ad can
     * be ready for the next show.
     */
    private void adInterstitialAd_config() {
        iad = new InterstitialAd(this);
        iad.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        requestNewInterstitial();
        iad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });
    }

    /**
     * Records banner load, failure and open events through mTracker, then passes on to the default
     * AdListener behaviour.
     */
    private void banner_tracker() {
        mAdView.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int i) {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Banner Ad Fail to Load")
                        .build());
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Banner Ad Loaded")
                        .build());
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Banner Ad Opened")
                        .build());
                super.onAdOpened();
            }
        });
    }

    /**
     * adcount values 3, 6, 9 and so on try to show the ad; if none is loaded yet, a failure event
     * is recorded instead and the next try waits three more selections.
     */
    public void show_inteirstitial_ad() {
        adcount++;
        if (adcount % 3 == 0) {
            if (iad.isLoaded()) {
                iad.show();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Interstitial Ad Loaded")
                        .build());
            } else {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Interstitial Ad Fail to Load")
                        .build());
            }
        }
    }

    /**
     * Uses the same adtype modes as ad_configuration, but computes the device hash even when the
     * mode is not "TEST".
     */
    private void requestNewInterstitial() {
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId = md5(android_id).toUpperCase();
        if (getString(R.string.adtype).equals("TEST")) {
            AdRequest adRequest2 = new AdRequest.Builder()
                    .addTestDevice(deviceId)
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            iad.loadAd(adRequest2);
        } else if (getString(R.string.adtype).equals("ON")) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            iad.loadAd(adRequest);
        }
    }

}
