/*
 * Shows a finished business card built from a serialized Model passed in the intent, using one of
 * eight layouts chosen by Horizontal_card.pos and one of 38 text looks chosen by the "hii" extra.
 * The user can drag each of the eight text fields inside the card area. A tap on the root view
 * counts toward an interstitial ad, shown on every third tap, and then opens a bottom sheet. Each
 * item on that sheet renders the card area to a PNG under external storage, and then either keeps
 * it or passes it to a send intent. Saving sets a flag so that back returns to MainActivity
 * without a discard prompt, and analytics screen hits are sent from onCreate and from every
 * onResume.
 */
package com.raldera.bussinesscard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Calendar;

import me.grantland.widget.AutofitHelper;

/**
 * Activity that is its own click listener for the root view and its own listener for the bottom
 * sheet, so taps and sheet selections both come back to methods of this class.
 */
public class FinlePage extends AppCompatActivity implements View.OnClickListener, BottomSheetListener {
    private Context m_context;
    /**
     * Card area looked up by the id alTop. Its size limits every drag, and its drawing cache is
     * the image that each sheet item writes to a file.
     */
    private AbsoluteLayout m_alTop;
    /**
     * selectedFont is the text-look index from the "hii" extra. saved becomes 1 once the save item
     * has written the card, and onBackPressed reads it.
     */
    int selectedFont, saved = 0;
    /**
     * Card data read from the "lis" extra. Every text view takes its starting text from this
     * object's getters.
     */
    Model model;
    private static final String TAG = "FinaleHorizontalPage";
    /**
     * Interstitial ad created in adInterstitialAd_config and loaded again each time a shown ad is
     * closed.
     */
    InterstitialAd iad;
    /**
     * Number of taps on the root view in this activity instance. It starts at 0, and
     * show_inteirstitial_ad tests it modulo 3.
     */
    int adcount;
    Integer counter;
    float m_imgXC, m_imgYC;
    /**
     * The eight card fields. Each takes a Model value, the chosen font or style, and the shared
     * drag listener.
     */
    TextView Business, Name, Mo, Address, Email, postcard,subnamecard,web;
    View content;
    String business;
    float m_imgXB, m_imgYB, m_lastTouchX; // last touch location for drag operation
    float m_lastTouchY;  //         "               "
    float m_dx, m_dy; // delta x and y for new location
    float m_posX, m_posY; // current view location
    float m_prevX, m_prevY; //  previous view location
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Drag handler shared by all eight text views. It moves the touched view by changing its
     * AbsoluteLayout position.
     */
    View.OnTouchListener m_onTouchListener
            = new View.OnTouchListener() {

        // One listener and one pair of m_prevX/m_prevY are shared by all eight text views, so
        // ACTION_DOWN starts them at the touched view's own place. The offset is taken from
        // event.getX/getY, which are relative to the touched view.
        public boolean onTouch(View arg0, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    m_lastTouchX = event.getX();
                    m_lastTouchY = event.getY();
                    m_prevX = arg0.getX();
                    m_prevY = arg0.getY();
                    break;
                // Each move is measured from the ACTION_DOWN point inside the view, and the view
                // moves along with the finger. For example, a view at x 40 touched at getX 10
                // (screen 50) and dragged to screen 65 reports getX 25, so dx is 15 and the view
                // goes to 55. At screen 70 it reports getX 15, which gives dx 5 and x 60, so the
                // finger stays 10 pixels into the view.
                case MotionEvent.ACTION_MOVE:
                    m_dx = event.getX() - m_lastTouchX;
                    m_dy = (event.getY() - m_lastTouchY);
                    m_posX = m_prevX + m_dx;
                    m_posY = m_prevY + m_dy;
                    // The move is applied only while the whole view stays strictly inside m_alTop.
                    // Otherwise the view stays put and m_prevX/m_prevY keep the last accepted
                    // place, so a finger dragged past an edge stops the view at its last position
                    // inside the area.
                    if (m_posX > 0 && m_posY > 0 &&
                            (m_posX + arg0.getWidth()) < m_alTop.getWidth() &&
                            (m_posY + arg0.getHeight()) < m_alTop.getHeight()) {
                        // The cast to int truncates, so a position of 55.7 is placed at 55.
                        // Measured width and height keep the view's size unchanged.
                        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                                arg0.getMeasuredWidth(),
                                arg0.getMeasuredHeight(),
                                (int) m_posX,
                                (int) m_posY);
                        arg0.setLayoutParams(layoutParams);
                        m_prevX = m_posX;
                        m_prevY = m_posY;
                    }
                    break;
            }
            // Returning true consumes every touch on these views, so a tap on a text field is not
            // passed up to the root view's click listener.
            return true;
        }
    };
    /**
     * Tracker read by show_inteirstitial_ad. onResume assigns it, and onResume runs before any tap
     * can reach onClick.
     */
    Tracker mTracker;
int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to run before any content is set, which is why the window setup
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // Horizontal_card.pos is read as a static value from that class. It must be 0 to 7,
        // because every findViewById below expects the ids of the chosen layout. The mapping is
        // not in order: for example, 0 loads hori_card2 and 5 loads hori_card1.
        if (Horizontal_card.pos == 0) {
            setContentView(R.layout.hori_card2);
        }

        else if (Horizontal_card.pos== 1) {
            setContentView(R.layout.hori_card8);
        }

        else if (Horizontal_card.pos == 2) {
            setContentView(R.layout.hori_card10);
        }
        else if (Horizontal_card.pos == 3) {
            setContentView(R.layout.hori_card6);
        }
        else if (Horizontal_card.pos == 4) {
            setContentView(R.layout.hori_card3);
        }

        else if (Horizontal_card.pos == 5) {
            setContentView(R.layout.hori_card1);
        }
        else if (Horizontal_card.pos == 6) {
            setContentView(R.layout.hori_card4);
        }
        else if (Horizontal_card.pos == 7) {
            setContentView(R.layout.hori_card5);
        }

        m_context = this;

        m_prevX = 0;
        m_prevY = 0;

        m_imgXB = 50;
        m_imgYB = 100;
        m_imgXC = 150;
        m_imgYC = 100;

        // Each layout must define all eight of these ids, because the views are used below with no
        // null check.
        Business = (TextView) findViewById(R.id.Business);
        Name = (TextView) findViewById(R.id.name);
        Mo = (TextView) findViewById(R.id.Mobile);
        Address = (TextView) findViewById(R.id.Address);
        Email = (TextView) findViewById(R.id.Emailcard);
        postcard = (TextView) findViewById(R.id.postcard);
        subnamecard = (TextView) findViewById(R.id.subnamecard);
        web = (TextView) findViewById(R.id.webcard);

        // The text views must be direct children of this AbsoluteLayout, since the drag listener
        // gives them AbsoluteLayout.LayoutParams.
        m_alTop = (AbsoluteLayout) findViewById(R.id.alTop);
        // Only a tap on the root view reaches onClick and opens the sheet. Taps on the text fields
        // are consumed by the drag listener.
        content = findViewById(R.id.main);
        content.setOnClickListener(this);


        // getExtras() is null if the intent carries no extras, and that throws here. A missing
        // "hii" yields 0, the first font. model must be non-null, because its getters are called
        // below without a check.
        selectedFont = getIntent().getExtras().getInt("hii");
        // A missing "lis" extra gives null here, and a value of another type throws
        // ClassCastException at the cast.
        model = (Model) getIntent().getSerializableExtra("lis");



        // AutofitHelper is attached to seven of the views so their text size shrinks to fit. The
        // web view is not included and keeps its layout text size.
        AutofitHelper.create(Business);
        AutofitHelper.create(Name);
        AutofitHelper.create(Mo);
        AutofitHelper.create(Address);
        AutofitHelper.create(Email);
        AutofitHelper.create(postcard);
        AutofitHelper.create(subnamecard);


        // Concatenating with an empty string turns a null getter result into the text "null"
        // rather than failing. The name line joins first and last name with one space, so an empty
        // first name leaves a leading space.
        Business.setText("" + model.getBusinameans());
        Name.setText(model.getFnameans()+" "+model.getLnameans());
        Mo.setText("" + model.getMobans());
        Address.setText("" + model.getAddans());
        Email.setText("" + model.getEmailans());
        postcard.setText("" + model.getPostans());
        subnamecard.setText("" + model.getBussisubnameans());
        web.setText("" + model.getWebans());

        adInterstitialAd_config();
        sendActivityName();

        // selectedFont selects the text look for all eight views: 3, 5, 6, 7 and 8 apply a style
        // resource, and the rest load a font from assets. Any value outside 0 to 37 keeps the
        // layout's own font. Asset paths must match the file names exactly, spaces included, or
        // createFromAsset throws.
        if (selectedFont == 0) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/BodoniFLF-Roman.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 1) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/BodoniFLF-Bold.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 2) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Cyn Regular.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 3) {
            // setTextAppearance applies all text attributes defined in the style resource, which
            // can include size and colour as well as the font. The asset branches change only the
            // typeface.
            Business.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            Name.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            Mo.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            Address.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            Email.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            postcard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            subnamecard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            web.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
        }

        else if (selectedFont == 4) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Civic Regular.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 5) {
            Business.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            Name.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            Mo.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            Address.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            Email.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            postcard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            subnamecard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            web.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
        }

        else if (selectedFont == 6) {
            Business.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            Name.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            Mo.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            Address.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            Email.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            postcard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            subnamecard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            web.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
        }

        else if (selectedFont == 7) {
            Business.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            Name.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            Mo.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            Address.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            Email.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            postcard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            subnamecard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            web.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
        }

        else if (selectedFont == 8) {
            Business.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            Name.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            Mo.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            Address.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            Email.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            postcard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            subnamecard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            web.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
        }

        else if (selectedFont == 9) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Cocktail Regular.ttf");

            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 10) {
            // Assets can sit in a subfolder of fonts, and the path has to include that folder.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/aspergit/Aspergit Bold Italic.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 11) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/aspergit/Aspergit Bold.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 12) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/aspergit/Aspergit Italic.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 13) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/aspergit/Aspergit.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 14) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AlexBrush-Regular.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 15) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Arizonia-Regular.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 16) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Capture_it.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 17) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Carrington.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 18) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Amphion Regular.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 19) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/fleck.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 20) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/GearedSlab.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 21) {
            // createFromAsset also accepts an OpenType file, as long as the path and extension
            // match the asset exactly.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/GoodDog.otf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 22) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/molten.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 23) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Stencbab.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 24) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 25) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Bernadette Regular.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 26) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Pacifico.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 27) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Bodoni-Normal.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 28) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 29) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/BordeauxLight Regular.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 30) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/dekthusian.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 31) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Delinquent Regular.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 32) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Discognate.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 33) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/doctorBob.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 34) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Dreamspeak.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 35) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Dressel Light Regular.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 36) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Drummon.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        else if (selectedFont == 37) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Dumbledor 1 Thin.ttf");
            Business.setTypeface(tf);
            Name.setTypeface(tf);
            Mo.setTypeface(tf);
            Address.setTypeface(tf);
            Email.setTypeface(tf);
            postcard.setTypeface(tf);
            subnamecard.setTypeface(tf);
            web.setTypeface(tf);
        }

        // One shared listener works for all eight views because ACTION_DOWN resets the shared
        // touch and position fields to the newly touched view.
        Business.setOnTouchListener(m_onTouchListener);
        Name.setOnTouchListener(m_onTouchListener);
        Mo.setOnTouchListener(m_onTouchListener);
        Address.setOnTouchListener(m_onTouchListener);
        Email.setOnTouchListener(m_onTouchListener);
        postcard.setOnTouchListener(m_onTouchListener);
        subnamecard.setOnTouchListener(m_onTouchListener);
        web.setOnTouchListener(m_onTouchListener);

        // The "following" flag defaults to false, so the swipe overlay is shown on the first run
        // on a device. It is then set to true.
        final SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        boolean isFirstTime = prefs.getBoolean("following", false);

        // show the swipe hint only once
        if (!isFirstTime) {
            showOverLay();
            final SharedPreferences.Editor editor = prefs.edit();
            // commit writes synchronously and returns whether it succeeded, so the flag is stored
            // before onCreate returns. The hint is therefore not shown again even if this screen
            // ends early.
            editor.putBoolean("following", true);
            editor.commit();
        }
    }

    private void showOverLay() {
        // A translucent full-screen dialog lets the card stay visible behind the animated hand.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.overlay_swipe);
        LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.overlay);
        ImageView swip = (ImageView) dialog.findViewById(R.id.hand);
        Animation animationSlide = AnimationUtils.loadAnimation(this, R.anim.translation);
        swip.startAnimation(animationSlide);
        // A tap anywhere on the overlay's root layout closes the hint. The back key also closes
        // it, since the dialog keeps the default cancelable setting.
        ll.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the root view registers this listener, so the id check guards against other views
        // being added later.
        if (v.getId() == R.id.main) {



            // The ad check runs before the sheet is built, so every tap counts toward the ad
            // whether or not an item is then chosen.
            show_inteirstitial_ad();
            // Builds a four-column grid from the save_grid menu. Because the listener is this
            // activity, item taps arrive in onSheetItemSelected.
            new BottomSheet.Builder(this, R.style.BottomSheet_Custom).setSheet(R.menu.save_grid).grid().setColumnCount(4).setListener(this).show();


        }

    }



    @Override
    public void onSheetShown(@NonNull BottomSheet bottomSheet) {

    }


    @Override
    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
        // All four items repeat the same capture: enable the drawing cache, read the bitmap, name
        // a PNG by time, and write it to the BusinessCard folder. They differ only in what happens
        // after the write.
        switch (menuItem.getItemId()) {
            case R.id.save:
                // The drawing cache has to be enabled before getDrawingCache returns the rendered
                // card area, text positions from any drags included.
                m_alTop.setDrawingCacheEnabled(true);
                final Bitmap screenshot = m_alTop.getDrawingCache();
                Calendar c1 = Calendar.getInstance();
                // MONTH counts from 0. The file name joins hour, minute, second, day, month index
                // and year as digits with no separators, each but the year padded to two. For
                // example, hour 9, minute 5 and second 7 give the prefix "090507", so only saves in
                // the same second give the same name, and a repeated name reuses the existing file.
                int year = c1.get(Calendar.YEAR);
                int mon = c1.get(Calendar.MONTH);
                int day = c1.get(Calendar.DAY_OF_MONTH);

                int sec = c1.get(Calendar.SECOND);
                String date = String.format("%02d%02d%02d%02d%02d%d", c1.get(Calendar.HOUR_OF_DAY), c1.get(Calendar.MINUTE), sec, day, mon, year);
                // The image goes to a BusinessCard folder under external storage, and the result
                // of mkdirs is not checked. If the folder or file cannot be written, the catch
                // shows the error in a toast.
                File extstore = Environment.getExternalStorageDirectory();
                File file = new File(extstore.getAbsolutePath()+"/BusinessCard/");
                file.mkdirs();
                File fil = new File(file+"/"+date+".png");
                try {

                    if (!fil.exists()) {
                        fil.createNewFile();

                    }
                    FileOutputStream fos = new FileOutputStream(fil);
                     // The bitmap is still valid here because the cache is disabled only in the
                     // finally block, after the write.
                     screenshot.compress(Bitmap.CompressFormat.PNG , 10 , fos);
                    fos.close();
                    // invalidate asks the card area to redraw once its cache has been used.
                    m_alTop.invalidate();
                    Toast.makeText(this, "Saved Successfully", Toast.LENGTH_LONG).show();
                    // Set only once the write succeeded. Only the save item sets it, and once it
                    // is 1 the back key skips the discard prompt.
                    saved = 1;

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, " " + e.getMessage(), Toast.LENGTH_LONG).show();
                } finally {
                    // Disabling the cache in finally runs on success and on failure, so the next
                    // item captures a fresh image instead of a stale one.
                    m_alTop.setDrawingCacheEnabled(false);
                }

                break;
            // Writes the same kind of time-named PNG, then offers it to a send intent limited to
            // the package named in setPackage.
            case R.id.whatsapp:
                m_alTop.setDrawingCacheEnabled(true);
                final Bitmap whatappbitmap = m_alTop.getDrawingCache();
                Calendar c = Calendar.getInstance();
                int year1 = c.get(Calendar.YEAR);
                int mon1 = c.get(Calendar.MONTH);
                int day1 = c.get(Calendar.DAY_OF_MONTH);
                int sec1 = c.get(Calendar.SECOND);

                String date1 = String.format("%02d%02d%02d%02d%02d%d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), sec1, day1, mon1, year1);
                File extstorage = Environment.getExternalStorageDirectory();
                File filN = new File(extstorage.getAbsolutePath()+"/BusinessCard/");
                filN.mkdirs();

                File filP = new File(filN + "/" + date1 + ".png");
                try {

                    if (!filP.exists()) {
                        filP.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(filP);
                    whatappbitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
                    out.close();
                    m_alTop.invalidate();
                    // The URI is built by hand from the absolute path with the file scheme, so the
                    // receiving app is given a raw file path.
                    Uri uri = Uri.parse("file://" + filP.getAbsolutePath());
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/*");
                    // The read-permission flag is added to the intent along with the stream extra
                    // that holds the file URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // A chooser wraps the intent, so the user confirms the target before the image
                    // is sent.
                    startActivity(Intent.createChooser(intent, "Share image File"));
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    m_alTop.setDrawingCacheEnabled(false);
                }


                break;
            // Same capture and write as the other items, then a send intent limited to the
            // platform Bluetooth package.
            case R.id.blutooth:
                m_alTop.setDrawingCacheEnabled(true);
                final Bitmap blutbitmap = m_alTop.getDrawingCache();
                Calendar calendar1 = Calendar.getInstance();
                int year2 = calendar1.get(Calendar.YEAR);
                int mon2 = calendar1.get(Calendar.MONTH);
                int day2 = calendar1.get(Calendar.DAY_OF_MONTH);
                int sec2 = calendar1.get(Calendar.SECOND);

                String date2 = String.format("%02d%02d%02d%02d%02d%d", calendar1.get(Calendar.HOUR_OF_DAY), calendar1.get(Calendar.MINUTE), sec2, day2, mon2, year2);
                File extstorag = Environment.getExternalStorageDirectory();
                File filr = new File(extstorag.getAbsolutePath()+"/BusinessCard/");
                filr.mkdirs();
                File filT = new File(filr + "/" + date2 + ".png");
                try {
                    if (!filT.exists()) {
                        filT.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(filT);
                    blutbitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
                    out.close();
                    m_alTop.invalidate();
                    Uri uri = Uri.parse("file://" + filT.getAbsolutePath());
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setPackage("com.android.bluetooth");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share image File"));
                }catch (Exception e1){
                e1.printStackTrace();
            } finally {
                m_alTop.setDrawingCacheEnabled(false);

            }
        break;
            // Writes the PNG, then offers it to any app that accepts a PNG send, with a text
            // message attached.
            case R.id.share:


                m_alTop.setDrawingCacheEnabled(true);
                final Bitmap bitmap = m_alTop.getDrawingCache();
                Calendar cal = Calendar.getInstance();
                int year3 = cal.get(Calendar.YEAR);
                int mon3 = cal.get(Calendar.MONTH);
                int day3 = cal.get(Calendar.DAY_OF_MONTH);
                int sec3 = cal.get(Calendar.SECOND);

                String date3 = String.format("%02d%02d%02d%02d%02d%d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), sec3, day3, mon3, year3);

                File extforg = Environment.getExternalStorageDirectory();
                File f = new File(extforg.getAbsolutePath()+"/BusinessCard/");
                f.mkdirs();
                File f1 = new File(f + "/" + date3 + ".png");

                try {
                    if (!f1.exists()) {
                        f1.createNewFile();
                    }
                    FileOutputStream fout = new FileOutputStream(f1);
                    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, fout);
                    fout.close();
                    m_alTop.invalidate();
                    byte[] bytearray = bytearrayoutputstream.toByteArray();
                    try {
                        fout.write(bytearray);
                        fout.flush();
                        fout.close();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/png");
                        // Uri.fromFile gives a file-scheme URI for the written image, the same
                        // kind of URI the other send items build by hand.
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f1));
                        // The message includes a store address built from getPackageName, so it
                        // always names whichever package id this app is built with.
                        intent.putExtra(Intent.EXTRA_TEXT, "Business Card Maker :\n Please install this app by clicking on the link below \n http://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(intent, "compatible apps:"));
                    } catch (Exception e2) {
                        Toast.makeText(this, " "+e2.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                } finally {
                    m_alTop.setDrawingCacheEnabled(false);
                }
                break;
        }

    }

    @Override
    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @BottomSheetListener.DismissEvent int i) {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never simply finishes this screen. Both
        // branches start MainActivity with NEW_TASK | CLEAR_TASK, which clears the whole task,
        // this activity included. Only 0 and 1 are ever assigned to saved.
        if (saved == 0) {
            // With nothing saved yet, back first asks for confirmation. "Yes" leaves for
            // MainActivity, and "No" only closes the dialog, leaving the user on the card.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to Discard your changes?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The new task with CLEAR_TASK removes every activity in the task, so
                            // back from MainActivity cannot return to this card.
                            Intent intent = new Intent(FinlePage.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create();
            builder.show();

        }
        else if (saved ==1){
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }


    }

    /**
     * Returns the MD5 of s as lower-case hex, two characters per digest byte, so a 16-byte digest
     * gives 32 characters. It returns an empty string if anything in the try throws. s.getBytes
     * uses the platform default charset, so the same text may hash differently under another
     * charset.
     */
    public static final String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0 to 255. For example, byte -1
                // becomes 255 and gives "ff", while unmasked it would give "ffffffff".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Short hex values get a leading zero: byte 10 gives "a", which becomes "0a", so
                // each byte adds exactly two characters.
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
    @Override
    public void onResume() {

        // Assigns the field that show_inteirstitial_ad reads. This runs before super.onResume, so
        // the tracker is set before any tap can be handled.
        mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        // On a fresh start this runs after the call in onCreate, so a screen hit is sent from both
        // places.
        sendActivityName();

        super.onResume();

    }
    private void sendActivityName() {
        // Fetches its own local tracker, so it does not depend on the mTracker field. That is why
        // onCreate can call it before onResume has set the field.
        Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        // The screen name is built from TAG, so every hit from this class is reported under the
        // same fixed name.
        mTracker.setScreenName("Activity " + TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    /**
     * Called once from onCreate, before any tap. It starts the first load so an ad can be ready by
     * the third tap.
     */
    private void adInterstitialAd_config() {
        iad = new InterstitialAd(this);
        iad.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();
        // Loading again on close means each shown ad is followed by a new request, so a later
        // third tap can find a loaded ad.
        iad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });
    }
    public void show_inteirstitial_ad()
    {
        // Counts every tap on the root view. Ads are tried on taps 3, 6, 9 and so on, and the
        // count is lost when the activity is recreated.
        adcount++;
        if (adcount % 3 == 0) {
            // An ad is shown only if loading has finished. Either way one analytics event records
            // whether it was shown or not ready.
            if (iad.isLoaded()) {
                iad.show();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Interstitial Ad Loaded")
                        .build());
            }
            else {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Interstitial Ad Fail to Load")
                        .build());
            }
        }
    }
    private void requestNewInterstitial() {
        // The device's ANDROID_ID is hashed and upper-cased so it can be passed to addTestDevice.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        final String deviceId = md5(android_id).toUpperCase();

        // The adtype string resource selects the request type. "TEST" registers this device and
        // one more fixed id as test devices, and "ON" sends a plain request. Any other value makes
        // no request, and the ad never loads.
        if (getString(R.string.adtype).equals("TEST")) {
            AdRequest adRequest1 = new AdRequest.Builder()
                    .addTestDevice(deviceId).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            iad.loadAd(adRequest1);
        }
        else if (getString(R.string.adtype).equals("ON")) {

            AdRequest adRequest2 = new AdRequest.Builder().
                    build();
            iad.loadAd(adRequest2);
        }
    }
}
