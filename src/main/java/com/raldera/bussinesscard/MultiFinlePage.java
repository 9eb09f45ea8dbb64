/*
 * Shows a business card built from a Model passed in the starting Intent. The layout is one of
 * five templates chosen by Multi_card.pos, and the font or text style is one of 38 choices from an
 * int extra. Each text field and the photo can be dragged around inside the card area by one
 * shared touch listener. A tap on the card background counts toward an interstitial ad and opens a
 * bottom sheet grid. Its items turn the card area's drawing cache into a PNG under BusinessCard on
 * external storage and either keep it or pass it to a share intent. The saved flag, set only by a
 * successful local save, decides whether Back asks before returning to MainActivity, and analytics
 * screen views and ad events go through the application's default tracker.
 */
package com.raldera.bussinesscard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Calendar;

import me.grantland.widget.AutofitHelper;

/**
 * Serves as its own click listener for the card background and as the BottomSheetListener for the
 * action grid that click opens, so all saving and sharing runs in onSheetItemSelected.
 */
public class MultiFinlePage extends AppCompatActivity implements  View.OnClickListener,BottomSheetListener{
    /**
     * Appended to "Activity " to form the screen name that sendActivityName reports.
     */
    private static final String TAG = "FinaleMultiPage" ;
    /**
     * The eight card fields; each one receives text from model, the chosen typeface or style, and
     * the shared drag listener in onCreate.
     */
    TextView Business, Name, Mo, Address,Email,subnamecard,postcard,web;
    /**
     * Created and first loaded in adInterstitialAd_config from onCreate, then loaded again after
     * each close; show_inteirstitial_ad shows it only when isLoaded is true.
     */
    InterstitialAd iad;
    /**
     * The card area: drags are kept inside its width and height, and its drawing cache is the
     * bitmap that every sheet action writes to a PNG.
     */
    private AbsoluteLayout m_alTop;
    CircleImageView img1;
    private AbsoluteLayout.LayoutParams layoutParams;
    private Context m_context;
    /**
     * m_dx through m_lastTouchY carry drag state from one DOWN or MOVE event to the next inside
     * m_onTouchListener.
     */
    float m_dx, m_dy, m_prevX, m_prevY, m_posX, m_posY, m_lastTouchX, m_lastTouchY,
            m_imgXB, m_imgYB, m_imgXC, m_imgYC;
    /**
     * Stays 0 until the save item writes its file without an exception, then becomes 1;
     * onBackPressed branches on it, and nothing here sets it back to 0.
     */
    int saved = 0;
    String business;
    View content;
    /**
     * selectedFont comes from the int extra "hii"; values 0 to 37 each choose a typeface or text
     * style in onCreate, and any other value leaves the layout's own font.
     */
    int selectedFont,pos;
    /**
     * Assigned in onResume, which runs before the user can tap the card, so show_inteirstitial_ad
     * has a tracker to send its events on.
     */
    Tracker mTracker;
    /**
     * Counts taps on the card background, starting at 0 and rising by one per tap;
     * show_inteirstitial_ad uses it to pick every third tap.
     */
    int adcount;
    Integer counter;
    /**
     * Card contents read from the Serializable extra "lis"; its getters fill the text fields once
     * in onCreate.
     */
    Model model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so the no-title request and
        // the fullscreen flags come ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);


        // Multi_card.pos picks the template, and the mapping is not in order: 0 uses multi_card5,
        // 1 to 3 use multi_card2 to multi_card4, and 4 uses multi_card1.
        if (Multi_card.pos==0){
            setContentView(R.layout.multi_card5);
        }else if (Multi_card.pos==1){
            setContentView(R.layout.multi_card2);
        }else if (Multi_card.pos==2){
            setContentView(R.layout.multi_card3);
        }else if (Multi_card.pos==3){
            setContentView(R.layout.multi_card4);
        }else if (Multi_card.pos==4){
            setContentView(R.layout.multi_card1);
        }
        m_context = this;
        m_prevX = 0;
        m_prevY = 0;
        m_imgXB = 50;
        m_imgYB = 100;
        m_imgXC = 150;
        m_imgYC = 100;
        // The same ids are looked up whatever template was chosen, so each of the five layouts
        // needs every one of them, along with img1, alTop and main.
        Business= (TextView) findViewById(R.id.Business);
        Name= (TextView) findViewById(R.id.name);
        Mo= (TextView) findViewById(R.id.Mobile);
        Address= (TextView) findViewById(R.id.Address);
        Email= (TextView) findViewById(R.id.Emailcard);
        postcard= (TextView) findViewById(R.id.postcard);
        subnamecard= (TextView) findViewById(R.id.subnamecard);
        web= (TextView) findViewById(R.id.webcard);
        img1 = (CircleImageView) findViewById(R.id.img1);
        m_alTop = (AbsoluteLayout) findViewById(R.id.alTop);
        // Only this background view is registered for clicks here, and onClick acts only when the
        // clicked id is R.id.main.
        content = findViewById(R.id.main);
        content.setOnClickListener(this);


        // getExtras must return a bundle here; a bundle without "hii" gives getInt's default of 0,
        // which selects the first font below.
        selectedFont=MultiFinlePage.this.getIntent().getExtras().getInt("hii");
        // The extra must hold a Model; if it is absent this yields null, and the getter calls that
        // fill the fields below then fail.
        model=(Model)MultiFinlePage.this.getIntent().getSerializableExtra("lis");



        // Ad setup has to come before the first possible tap, because onClick calls
        // show_inteirstitial_ad, which reads iad.
        adInterstitialAd_config();
        sendActivityName();

        // The autofit helper shrinks each field's text size so the text fits its view; web is left
        // out and keeps the size its layout or style gives it.
        AutofitHelper.create(Business);
        AutofitHelper.create(Name);
        AutofitHelper.create(Mo);
        AutofitHelper.create(Address);
        AutofitHelper.create(Email);
        AutofitHelper.create(postcard);
        AutofitHelper.create(subnamecard);


        // Prefixing "" turns each value into a string, so a null getter result shows as the text
        // "null" instead of failing; the name line joins first and last name with one space in the
        // same way.
        Business.setText(""+model.getBusinameans());
        Name.setText(model.getFnameans()+" "+model.getLnameans());
        Mo.setText(""+model.getMobans());
        Address.setText(""+model.getAddans());
        Email.setText(""+model.getEmailans());
        postcard.setText(""+model.getPostans());
        subnamecard.setText(""+model.getBussisubnameans());

        web.setText(""+model.getWebans());
        // The photo path comes from YourProfile.imgDecodableString; if that file cannot be
        // decoded, decodeFile returns null and the photo view is left with no bitmap.
        img1.setImageBitmap(BitmapFactory.decodeFile(YourProfile.imgDecodableString));

        // Indexes 0 to 37 each match exactly one branch: 33 of them load a font file from assets
        // and set it on all eight fields, while 3, 5, 6, 7 and 8 apply a text style instead.
        if (selectedFont == 0) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/BodoniFLF-Roman.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 1) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/BodoniFLF-Bold.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 2) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Cyn Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 3) {


            // setTextAppearance applies every attribute the style defines, such as size or colour,
            // not only the typeface, so these choices can change more than the font.
            Business.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            Name.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            Mo.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            Address.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            Email.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            postcard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            subnamecard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);
            web.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle1);

        } else if (selectedFont == 4) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Civic Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 5) {

            Business.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            Name.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            Mo.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            Address.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            Email.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            postcard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            subnamecard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);
            web.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle3);

        } else if (selectedFont == 6) {
            Business.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            Name.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            Mo.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            Address.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            Email.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            postcard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            subnamecard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);
            web.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle4);

        } else if (selectedFont == 7) {
            Business.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            Name.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            Mo.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            Address.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            Email.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            postcard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            subnamecard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);
            web.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle5);

        } else if (selectedFont == 8) {
            Business.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            Name.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            Mo.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            Address.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            Email.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            postcard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            subnamecard.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);
            web.setTextAppearance(getApplicationContext(), R.style.AppThemeStyle6);

        } else if (selectedFont == 9) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Cocktail Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 10) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/aspergit/Aspergit Bold Italic.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 11) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/aspergit/Aspergit Bold.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 12) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/aspergit/Aspergit Italic.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 13) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/aspergit/Aspergit.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 14) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/AlexBrush-Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 15) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Arizonia-Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 16) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Capture_it.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 17) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Carrington.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 18) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Amphion Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 19) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/fleck.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 20) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/GearedSlab.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 21) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/GoodDog.otf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 22) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/molten.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 23) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Stencbab.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 24) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 25) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Bernadette Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 26) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Pacifico.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 27) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Bodoni-Normal.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 28) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 29) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/BordeauxLight Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 30) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/dekthusian.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 31) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Delinquent Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 32) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Discognate.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 33) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/doctorBob.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 34) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Dreamspeak.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 35) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Dressel Light Regular.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 36) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Drummon.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        } else if (selectedFont == 37) {
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/Dumbledor 1 Thin.ttf");
            Business.setTypeface(tp);
            Name.setTypeface(tp);
            Mo.setTypeface(tp);
            Address.setTypeface(tp);
            Email.setTypeface(tp);
            postcard.setTypeface(tp);
            subnamecard.setTypeface(tp);
            web.setTypeface(tp);
        }
        // One listener serves the eight text fields and the photo, and since it keeps a single set
        // of drag values, only one view is tracked at a time.
        Business.setOnTouchListener(m_onTouchListener);
        Name.setOnTouchListener(m_onTouchListener);
        Mo.setOnTouchListener(m_onTouchListener);
        Address.setOnTouchListener(m_onTouchListener);
        Email.setOnTouchListener(m_onTouchListener);
        postcard.setOnTouchListener(m_onTouchListener);
        subnamecard.setOnTouchListener(m_onTouchListener);
        img1.setOnTouchListener(m_onTouchListener);
        web.setOnTouchListener(m_onTouchListener);




        // A missing "following" key reads as false, so the hint overlay appears on the first open
        // and is skipped on later opens once the flag is written.
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(this);
        boolean isTrue = prefs.getBoolean("following", false);
        // Show the swipe hint only on the first launch
        if( !isTrue )
        {
            showOverLay();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("following", true);
            // commit writes synchronously, so the flag is stored before onCreate returns; its
            // boolean result is not checked.
            editor.commit();
        }
    }

    /**
     * Shows a full-screen translucent dialog with the swipe hint layout and an animated hand
     * image; a tap anywhere on the overlay dismisses it, and Back cancels it because the dialog
     * keeps its default cancelable setting.
     */
    private void showOverLay() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.overlay_swipe);
        LinearLayout overlayLayout = (LinearLayout) dialog.findViewById(R.id.overlay);

        ImageView iv = (ImageView) dialog.findViewById(R.id.hand);

        // The hand image starts its translation animation before the dialog is shown, so the
        // motion is already running when the overlay appears.
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.translation);
        iv.startAnimation(slide);

        overlayLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Drag handler shared by every field and the photo. One m_prevX/m_prevY pair serves all views,
     * so ACTION_DOWN sets it to the touched view's own position. Example: view at (40,60), DOWN at
     * (10,10), MOVE to (25,30) gives dx 15, dy 20 and a target of (55,80).
     */
    View.OnTouchListener m_onTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                // getX and getY are relative to the touched view, not to m_alTop, so the view's
                // own position in the parent is taken at touch-down as the base for the drag.
                case MotionEvent.ACTION_DOWN:
                    m_lastTouchX = event.getX();
                    m_lastTouchY = event.getY();
                    m_prevX = view.getX();
                    m_prevY = view.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // dx and dy are the finger's offset from the grab point inside the view; while
                    // the view keeps up with the finger, each value is only the latest step.
                    m_dx = event.getX() - m_lastTouchX;
                    m_dy = event.getY() - m_lastTouchY;
                    m_posX = m_prevX + m_dx;
                    m_posY = m_prevY + m_dy;
                    // A move is applied only if the whole view stays strictly inside m_alTop;
                    // otherwise it is dropped, not clamped. Example: m_alTop 300 wide, view 100
                    // wide, m_posX 205 gives a right edge of 305, so the view stays where it last
                    // was.
                    if (m_posX > 0 && m_posY > 0 &&
                            m_posX + view.getWidth() < m_alTop.getWidth() &&
                            m_posY + view.getHeight() < m_alTop.getHeight()) {

                        // View posX → m_posX, posY → m_posY
                        view.setLayoutParams(new AbsoluteLayout.LayoutParams(view.getMeasuredWidth(),
                                view.getMeasuredHeight(), (int) m_posX, (int) m_posY));

                        // Because the view has moved, the next MOVE measures its offset against
                        // the new place; carrying m_posX forward makes the steps add up, as in the
                        // 40 to 55 example above.
                        m_prevX = m_posX;
                        m_prevY = m_posY;
                    }

                    break;
            }

            // Returning true consumes each event, DOWN included, so the view keeps receiving MOVE
            // events and its own click handling never sees these touches.
            return true;
        }
    };

    @Override
    public void onClick(View v) {
        // The ad counter runs first, then the grid sheet from R.menu.save_grid with four columns
        // is shown, so on every third tap both an ad and the sheet can open.
        if (v.getId()==R.id.main){
            show_inteirstitial_ad();
            new BottomSheet.Builder(MultiFinlePage.this, R.style.BottomSheet_Custom).setSheet(R.menu.save_grid).grid().setColumnCount(4).setListener(MultiFinlePage.this).show();
        }

    }

    /**
     * Nothing needs to happen when the sheet appears or is dismissed; these methods exist because
     * BottomSheetListener declares them.
     */
    @Override
    public void onSheetShown(@NonNull BottomSheet bottomSheet) {
    }

    @Override
    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
        // Each of the four items renders m_alTop to a PNG in BusinessCard under external storage,
        // named from the current time; save keeps it, and the others pass it to a share intent.
        switch (menuItem.getItemId()) {
            case R.id.save:
                // The drawing cache has to be enabled before getDrawingCache returns a bitmap;
                // each case turns it off in finally, after compress has finished with that bitmap.
                m_alTop.setDrawingCacheEnabled(true);
                Bitmap bitmap = m_alTop.getDrawingCache();

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(calendar.YEAR);
                int month = calendar.get(calendar.MONTH);
                int date = calendar.get(calendar.DATE);
                int seconds = calendar.get(calendar.SECOND);
                int hours = calendar.get(calendar.HOUR_OF_DAY);
                // The name joins hour, minute, second, day, zero-based month and year with no
                // separators, each but the year padded to two, so hour 1 minute 12 starts with
                // "0112" and hour 11 minute 2 with "1102". Only a later save in the same second
                // gives an equal name and overwrites the earlier file.
                final String now = String.format("%02d%02d%02d%02d%02d%d", hours, calendar.get(calendar.MINUTE), seconds, date, month, year);

                File rootSdDirectory3 = Environment.getExternalStorageDirectory();
                File dir = new File(rootSdDirectory3.getAbsolutePath() + "/BusinessCard/");
                // mkdirs returns false when the folder already exists, and its result is ignored.
                // If the folder cannot be made, opening the stream throws and the catch shows the
                // error in a toast.
                dir.mkdirs();
                String fileName = now + ".png";
                File files = new File(dir, fileName);
                try {
                    // FileOutputStream creates the file if needed and truncates an existing one,
                    // so the createNewFile step does not change what is written.
                    if (!files.exists()) {
                        files.createNewFile();
                    }
                    FileOutputStream ostream = new FileOutputStream(files);
                    // PNG is lossless, so compress ignores the quality argument of 10 and writes
                    // the full image.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
                    ostream.close();
                    // invalidate asks m_alTop to redraw after its cache was read; it has no effect
                    // on the file already written.
                    m_alTop.invalidate();
                    Toast.makeText(this, "Saved Successfully", Toast.LENGTH_LONG).show();
                    // Only a local save that succeeded sets saved. The Bluetooth, share and
                    // WhatsApp actions also write a file, but leave saved at 0, so Back still asks
                    // before discarding.
                    saved = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    // getMessage can return null, which shows in the toast as " null".
                    Toast.makeText(this, " " + e.getMessage(), Toast.LENGTH_LONG).show();
                } finally {
                    m_alTop.setDrawingCacheEnabled(false);
                }
                break;
            // Writes the card the same way as save, then offers the file through a chooser limited
            // to the package set below; on failure it only prints a stack trace, shows no toast,
            // and leaves saved unchanged.
            case R.id.blutooth:
                m_alTop.setDrawingCacheEnabled(true);
                Bitmap bitmap5 = m_alTop.getDrawingCache();

                Calendar calendar5 = Calendar.getInstance();
                int year5 = calendar5.get(calendar5.YEAR);
                int month5 = calendar5.get(calendar5.MONTH);
                int date5 = calendar5.get(calendar5.DATE);
                int seconds5 = calendar5.get(calendar5.SECOND);
                int hours5 = calendar5.get(calendar5.HOUR_OF_DAY);
                final String now5 = String.format("%02d%02d%02d%02d%02d%d", hours5, calendar5.get(calendar5.MINUTE), seconds5, date5, month5, year5);

                File rootSdDirectory5 = Environment.getExternalStorageDirectory();
                File dir2 = new File(rootSdDirectory5.getAbsolutePath() + "/BusinessCard/");
                dir2.mkdirs();
                String fileName2 = now5 + ".png";
                File files2 = new File(dir2, fileName2);

                try {
                    if (!files2.exists()) {
                        files2.createNewFile();
                    }

                    FileOutputStream ostream = new FileOutputStream(files2);
                    bitmap5.compress(Bitmap.CompressFormat.PNG, 10, ostream);
                    ostream.close();
                    m_alTop.invalidate();
                    Uri uri = Uri.parse("file://" + files2.getAbsolutePath());
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setPackage("com.android.bluetooth");// Restricts the share to the Bluetooth app
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setType("image/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // createChooser wraps the send intent; because a package is set, only that app
                    // can handle it.
                    startActivity(Intent.createChooser(share, "Share image File"));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    m_alTop.setDrawingCacheEnabled(false);
                }
                break;
            // Writes the card like the other items, then builds a send intent with the PNG and an
            // invitation text; the inner catch shows its errors in a toast, and the outer one only
            // prints them.
            case R.id.share:
                m_alTop.setDrawingCacheEnabled(true);
                Bitmap bitmap1 = m_alTop.getDrawingCache();
                Calendar calendar1 = Calendar.getInstance();
                int year1 = calendar1.get(calendar1.YEAR);
                int month1 = calendar1.get(calendar1.MONTH);
                int date1 = calendar1.get(calendar1.DATE);
                int seconds1 = calendar1.get(calendar1.SECOND);
                int hours1 = calendar1.get(calendar1.HOUR_OF_DAY);
                final String now1 = String.format("%02d%02d%02d%02d%02d%d", hours1, calendar1.get(calendar1.MINUTE), seconds1, date1, month1, year1);

                File rootSdDirectory1 = Environment.getExternalStorageDirectory();
                File dir1 = new File(rootSdDirectory1.getAbsolutePath() + "/BusinessCard/");
                dir1.mkdirs();
                String fileName1 = now1 + ".png";
                File files1 = new File(dir1, fileName1);
                try {
                    if (!files1.exists()) {
                        files1.createNewFile();
                    }
                    FileOutputStream ostream = new FileOutputStream(files1);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    bitmap1.compress(Bitmap.CompressFormat.PNG, 10, ostream);
                    ostream.close();
                    m_alTop.invalidate();

                    byte[] imageInByte = baos.toByteArray();
                    try {
                        ostream.write(imageInByte);
                        ostream.flush();
                        ostream.close();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/png");
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(files1));
                        // The invitation text ends with a store address built from getPackageName,
                        // so it always names this app's own package id.
                        intent.putExtra(Intent.EXTRA_TEXT, "Business Card Maker :\n Please install this app by clicking on the link below \n http://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(intent, "compatible apps:"));
                    } catch (Exception e) {
                        Toast.makeText(this, " " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    m_alTop.setDrawingCacheEnabled(false);
                }
                break;

            // Same steps as the Bluetooth item, but the chooser is limited to the package named at
            // the setPackage call below.
            case R.id.whatsapp:
                m_alTop.setDrawingCacheEnabled(true);
                Bitmap bitmap2 = m_alTop.getDrawingCache();

                Calendar calendar2 = Calendar.getInstance();
                int year2 = calendar2.get(calendar2.YEAR);
                int month2 = calendar2.get(calendar2.MONTH);
                int date2 = calendar2.get(calendar2.DATE);
                int seconds2 = calendar2.get(calendar2.SECOND);
                int hours2 = calendar2.get(calendar2.HOUR_OF_DAY);
                final String now2 = String.format("%02d%02d%02d%02d%02d%d", hours2, calendar2.get(calendar2.MINUTE), seconds2, date2, month2, year2);

                File rootSdDirectory2 = Environment.getExternalStorageDirectory();
                File dir5 = new File(rootSdDirectory2.getAbsolutePath() + "/BusinessCard/");
                dir5.mkdirs();
                String fileName5 = now2 + ".png";
                File files5 = new File(dir5, fileName5);

                try {
                    if (!files5.exists()) {
                        files5.createNewFile();
                    }
                    FileOutputStream ostream = new FileOutputStream(files5);
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 10, ostream);
                    ostream.close();
                    m_alTop.invalidate();
                    Uri uri = Uri.parse("file://" + files5.getAbsolutePath());
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setType("image/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Share image File"));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    m_alTop.setDrawingCacheEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @DismissEvent int dismissEvent) {
    }

    /**
     * super.onBackPressed is never called, so Back never closes this screen directly; the only way
     * out here is starting MainActivity.
     */
    @Override
    public void onBackPressed() {

        // saved is 0 until a local save succeeds. Both exits start MainActivity with NEW_TASK and
        // CLEAR_TASK, which removes this activity from the stack without calling finish.
        if (saved == 0) {
            // Before any save, a dialog asks first: Yes starts MainActivity as below, and No only
            // closes the dialog, leaving the card and its moved fields as they were.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage("Do you want to Discard your changes?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent h = new Intent(MultiFinlePage.this, MainActivity.class);
                    h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(h);
                }

            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {


                    dialog.dismiss();
                }
            });
            builder.create();
            builder.show();

        } else if (saved == 1) {
            Intent h = new Intent(MultiFinlePage.this, MainActivity.class);
            h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(h);
        }
    }

    /**
     * Returns the lower-case hex MD5 of the string's bytes in the platform default charset, two
     * characters per byte and 32 in all. Any exception, including a null argument failing at
     * getBytes, is printed and gives the empty string.
     */
    public static final String md5(final String toEncrypt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("md5");
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF reads the signed byte as 0 to 255, so -1 becomes "ff" and not
                // a sign-extended "ffffffff"; padding then turns a byte such as 0x0A from "a" into
                // "0a".
                String s = Integer.toHexString(bytes[i] & 0xFF);
                while (s.length() < 2)
                    s = "0" + s;
                sb.append(s);
            }
            return sb.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";

    }


    @Override
    public void onResume() {
        // Refreshes the field tracker that the ad events use, then sends a screen view;
        // sendActivityName gets the tracker again from the same application method.
        mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        sendActivityName();
        super.onResume();
    }

    private void sendActivityName() {// Track the activity name as a screen view
        // The local variable hides the mTracker field, so this method works even though onCreate
        // calls it before onResume has assigned the field.
        Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        mTracker.setScreenName("Activity "+TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Creates the interstitial, sets its unit id from resources and starts the first load; the
     * close listener starts the next load so an ad can be ready for a later tap.
     */
    private void adInterstitialAd_config() {
        iad = new InterstitialAd(this);
        iad.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        requestNewInterstitial();
        // Only onAdClosed is overridden, so a new load starts each time a shown ad is closed and
        // at no other time.
        iad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }


    /**
     * Example: taps 1 and 2 only raise adcount; tap 3 gives 3 % 3 == 0 and shows the ad if it has
     * loaded, and the same check fires again on taps 6, 9 and so on. Either outcome on those taps
     * sends an analytics event.
     */
    public  void show_inteirstitial_ad(){
        adcount++;
        if(adcount % 3 == 0){
            if (iad.isLoaded()) {
                iad.show();
                // The two event names record whether an ad was shown on this tap or was not ready
                // yet.
                mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Interstitial Ad Loaded").build());
            }else{
                mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Interstitial Ad Fail to Load").build());
            }
        }
    }

    /**
     * The adtype string resource picks the request: "TEST" registers this device and one fixed id
     * as test devices, "ON" sends a normal request, and any other value loads nothing, so isLoaded
     * stays false and only the fail event is ever sent.
     */
    private void requestNewInterstitial() {

        // The device id is the MD5 of the ANDROID_ID setting, upper-cased to match the form of the
        // fixed id below; if md5 fails, it is the empty string.
        String android_id = md5(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID)).toUpperCase();

        if(getString(R.string.adtype).equals("TEST")){
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(android_id)
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            iad.loadAd(adRequest);
        }else if(getString(R.string.adtype).equals("ON")){
            AdRequest adRequest = new AdRequest.Builder().build();
            iad.loadAd(adRequest);
        }
    }
}
