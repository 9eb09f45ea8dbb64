/*
 * Replays the card flows under Robolectric. Each step starts a screen with ProfilesTest's helpers,
 * presses a view and takes the intent it started to open the next screen, so a chain of screens is
 * walked one screen at a time. Gallery answers the picture picker's lookup. The later tests open
 * the card pages directly from a prepared Model to check dragging, the share sheet, saving to
 * external storage and the back-press dialog. Native graphics mode is on, so the bitmaps written
 * and read back here hold actual PNG data.
 */
package com.raldera.bussinesscard;

import static com.raldera.bussinesscard.ProfilesTest.ACME;
import static com.raldera.bussinesscard.ProfilesTest.answer;
import static com.raldera.bussinesscard.ProfilesTest.click;
import static com.raldera.bussinesscard.ProfilesTest.choose;
import static com.raldera.bussinesscard.ProfilesTest.db;
import static com.raldera.bussinesscard.ProfilesTest.fill;
import static com.raldera.bussinesscard.ProfilesTest.nameProfile;
import static com.raldera.bussinesscard.ProfilesTest.next;
import static com.raldera.bussinesscard.ProfilesTest.spinnerItems;
import static com.raldera.bussinesscard.ProfilesTest.start;
import static com.raldera.bussinesscard.ProfilesTest.store;
import static com.raldera.bussinesscard.ProfilesTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.kennyc.bottomsheet.BottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest {

    /** The gallery: answers a picked picture's address with the path of its file. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is created. query returns it as the only value of
         * its single row, so the projection it is asked for must have exactly one column.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; its only state is the static path.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every address is reported as a PNG image, which matches the file the picture test
            // writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The writing methods do nothing: insert returns no address, and delete and update
            // report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens MainActivity and taps the entry, returning the screen it starts. */
    static Intent fromMain(int entry) {
        // Each call builds a fresh MainActivity, so the returned intent is the first screen
        // started by that one tap.
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, entry);
        return next(main);
    }

    /**
     * Checks that the intent targets the expected design list before starting it, then clicks the
     * row at position, which also serves as the item id. The row must be among the laid-out
     * children, because getChildAt returns null past them.
     */
    static Intent chooseDesign(Class<? extends Activity> screen, Intent designList, int position) {
        assertOnPage(screen, designList);
        Activity list = start(screen, designList);
        ListView designs = (ListView) list.findViewById(R.id.list);
        designs.performItemClick(designs.getChildAt(position), position, position);
        return next(list);
    }

    /** Picks the font in the given row of FontPage and goes on to the card page. */
    static Intent chooseFont(Intent fontPage, int row) {
        // The row's radio button is clicked rather than the row itself; FontPage then sends
        // FontAdapter.selectedFont on as "hii".
        FontPage page = start(FontPage.class, fontPage);
        ListView fonts = (ListView) page.findViewById(R.id.fontlist);
        fonts.getChildAt(row).findViewById(R.id.radioButton).performClick();
        click(page, R.id.next);
        return next(page);
    }

    static int cardColour(Activity card) {
        // Reads the solid background colour of the card's top area. The cast throws if the layout
        // gives that area anything other than a plain colour.
        return ((ColorDrawable) card.findViewById(R.id.alTop).getBackground()).getColor();
    }

    static void assertFont(Activity card, int id) {
        // A fresh TextView carries the default typeface, so a field whose typeface differs from it
        // shows that the card page applied a chosen font.
        TextView field = (TextView) card.findViewById(id);
        assertNotEquals(new TextView(card).getTypeface(), field.getTypeface());
    }

    static void assertOnPage(Class<?> page, Intent intent) {
        // Compares only the class name of the explicit target component.
        assertEquals(page.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void horizontalCardFromASavedProfile() {
        // A stored "Work" profile becomes the second spinner entry after the prompt, so choosing
        // position 1 fills the form from it.
        store("Work", ACME);
        Intent form = chooseDesign(Horizontal_card.class, fromMain(R.id.horizontal), 2);
        assertEquals("cde", form.getStringExtra("data"));
        YourProfile profile = start(YourProfile.class, form);
        assertEquals(Arrays.asList("Select Your Profile", "Work"), spinnerItems(profile));
        choose(profile, 1);
        assertEquals("Ann", text(profile, R.id.fname));
        // With a stored profile chosen, save goes straight to FontPage with no dialog, and the
        // intent is tagged "horif" for the horizontal flow.
        click(profile, R.id.save);
        Intent fonts = next(profile);
        assertOnPage(FontPage.class, fonts);
        assertEquals("horif", fonts.getStringExtra("vertidata"));

        Intent cardIntent = chooseFont(fonts, 1);
        assertOnPage(FinlePage.class, cardIntent);
        FinlePage card = start(FinlePage.class, cardIntent);
        // Design row 2 of the horizontal list is expected to give this top colour.
        assertEquals(Color.parseColor("#F5DEB3"), cardColour(card));
        assertEquals("Acme", text(card, R.id.Business));
        // The name field joins first and last name with one space: "Ann" and "Lee" give "Ann Lee".
        assertEquals("Ann Lee", text(card, R.id.name));
        assertEquals("acme.test", text(card, R.id.webcard));
        assertFont(card, R.id.Business);
    }

    @Test
    public void typedDataIsSavedUnderANewNameOnly() {
        // Typed data passes a yes/no question and then a naming dialog. A name already stored is
        // refused with a toast, the store stays unchanged, no screen starts, and the naming dialog
        // can then be answered again.
        store("Work", ACME);
        YourProfile profile = start(YourProfile.class, chooseDesign(Horizontal_card.class, fromMain(R.id.horizontal), 0));
        fill(profile, "Beta", "", "Chief", "Cy", "Dee", "555 0303", "cy@beta.test", "beta.test", "4 Pine St");
        click(profile, R.id.save);
        assertEquals("Do you want to save this profile?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textde)).getText().toString());
        answer(R.id.yes);
        nameProfile("Work");
        assertEquals("Profile with this name already exists.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Work"), db().selectproname());
        // Null here means the refused name started no activity.
        assertNull(next(profile));

        nameProfile("Beta");
        assertEquals(Arrays.asList("Work", "Beta"), db().selectproname());
        // The next started intent is the first screen opened after the accepted name.
        assertOnPage(FontPage.class, next(profile));
    }

    @Test
    public void typedDataNotSavedStillGoesOnToFonts() {
        // Answering no skips storing but still hands the typed values to FontPage inside the Model
        // extra "list".
        YourProfile profile = start(YourProfile.class, chooseDesign(Horizontal_card.class, fromMain(R.id.horizontal), 0));
        fill(profile, ACME);
        click(profile, R.id.save);
        answer(R.id.no);
        Intent fonts = next(profile);
        assertOnPage(FontPage.class, fonts);
        assertEquals("Ann", ((Model) fonts.getSerializableExtra("list")).getFnameans());
        assertTrue(db().selectproname().isEmpty());
    }

    @Test
    public void multiCardCarriesThePickedPicture() throws Exception {
        // Row 4 is the last of the five multi designs, and the multi form shows the picture view
        // img1.
        Intent form = chooseDesign(Multi_card.class, fromMain(R.id.multi), 4);
        assertEquals("multi", form.getStringExtra("data"));
        YourProfile profile = start(YourProfile.class, form);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.img1).getVisibility());

        // A 40 by 30 PNG is written to the cache and its path given to Gallery. The provider is
        // then registered under the "media" authority, so the picked address resolves to that
        // file.
        File picture = new File(profile.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = picture.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        click(profile, R.id.img1);
        Intent pick = next(profile);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result carries an address under the external images table. Id 7 has no effect,
        // because Gallery answers every query with the same path.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        // A width of 40 shows that the displayed bitmap came from the written file.
        assertEquals(40, ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.img1)).getDrawable()).getBitmap().getWidth());

        fill(profile, ACME);
        click(profile, R.id.save);
        answer(R.id.no);
        Intent fonts = next(profile);
        assertEquals("multif", fonts.getStringExtra("vertidata"));
        Intent cardIntent = chooseFont(fonts, 5);
        assertOnPage(MultiFinlePage.class, cardIntent);
        MultiFinlePage card = start(MultiFinlePage.class, cardIntent);
        // Multi design 4 is expected to give this top colour and a dark blue name, and the picture
        // reaches the card page still 40 wide.
        assertEquals(Color.parseColor("#FFCCBC"), cardColour(card));
        assertEquals("Owner", text(card, R.id.postcard));
        assertEquals(Color.parseColor("#0D47A1"), ((TextView) card.findViewById(R.id.name)).getCurrentTextColor());
        assertEquals(40, ((BitmapDrawable) ((ImageView) card.findViewById(R.id.img1)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void verticalCardEndsOnTheCardPage() {
        // With no design list, the form comes straight from MainActivity but still offers the
        // saved-profile spinner.
        Intent form = fromMain(R.id.vertical);
        YourProfile profile = start(YourProfile.class, form);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.spinner).getVisibility());
        fill(profile, ACME);
        click(profile, R.id.save);
        answer(R.id.no);
        Intent fonts = next(profile);
        assertEquals("vertif", fonts.getStringExtra("vertidata"));
        FinlePage card = start(FinlePage.class, chooseFont(fonts, 0));
        assertEquals("555 0101", text(card, R.id.Mobile));
        assertFont(card, R.id.Mobile);
    }

    /**
     * Builds the extras FontPage sends, "hii" for font 0 and "lis" for the Model, so the card
     * pages can be opened without walking the flow.
     */
    static Intent cardIntent() {
        return new Intent().putExtra("hii", 0).putExtra("lis",
                new Model("Acme", "Tools", "Owner", "Ann", "Lee", "555 0101", "ann@acme.test", "acme.test", "1 Main St"));
    }

    static FinlePage card() {
        // pos is static, so it must be set before start. FinlePage reads the design chosen on
        // Horizontal_card, and a value left over from an earlier test would change the layout.
        Horizontal_card.pos = 0;
        return start(FinlePage.class, cardIntent());
    }

    static void touch(View view, int action, float x, float y) {
        // Builds an event with zero times and meta state and dispatches it straight to the view,
        // without going through its parents.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Drags the view by (20, 30) and checks that it moved that far from its own place. */
    static AbsoluteLayout.LayoutParams drag(View view) {
        // The expected place is taken from the view's current left and top, so the helper works
        // for any field, including one already moved.
        int x = view.getLeft(), y = view.getTop();
        // A down at (10, 10) followed by a move to (30, 40) is a shift of 20 across and 30 down.
        // The layout params must add that shift to the starting place.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 30, 40);
        AbsoluteLayout.LayoutParams moved = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
        assertEquals(x + 20, moved.x);
        assertEquals(y + 30, moved.y);
        return moved;
    }

    static MultiFinlePage multiCard() {
        // Like Horizontal_card.pos, Multi_card.pos is static; 4 selects the last multi design
        // before MultiFinlePage reads it.
        Multi_card.pos = 4;
        return start(MultiFinlePage.class, cardIntent());
    }

    /** Taps the card's background and picks an item of the sheet. */
    static void pick(Activity card, int item) {
        // Tapping the background opens a BottomSheet whose first content child is the grid of
        // actions, and the grid is clicked by position with no view. Idling the main looper lets
        // the work posted by the click run before the result is checked.
        click(card, R.id.main);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheet);
        GridView items = (GridView) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        items.performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File savedCard() throws Exception {
        // Cards are written under BusinessCard in external storage. Exactly one file must be
        // there, and its first four bytes must be the PNG signature.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "BusinessCard").listFiles();
        assertEquals(1, saved.length);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            in.read(head);
        }
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
        return saved[0];
    }

    @Test
    public void cardPageMovesSavesAndGoesBack() throws Exception {
        FinlePage card = card();
        // The first card page shows a dialog containing an overlay view; the final step shows it
        // is not shown again on a later visit.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.overlay));
        ShadowDialog.getLatestDialog().dismiss();

        View field = card.findViewById(R.id.Business);
        AbsoluteLayout.LayoutParams moved = drag(field);
        // A move far past the card's edge leaves the field holding the same layout params object.
        touch(field, MotionEvent.ACTION_MOVE, 5000, 40);
        assertSame(moved, field.getLayoutParams());
        drag(card.findViewById(R.id.name));

        // Back asks before discarding changes, and confirming goes to MainActivity.
        card.onBackPressed();
        AlertDialog discard = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to Discard your changes?", shadowOf(discard).getMessage().toString());
        discard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOnPage(MainActivity.class, next(card));

        // After item 0 saves, back goes to MainActivity with no dialog to answer.
        pick(card, 0);
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        savedCard();
        card.onBackPressed();
        assertOnPage(MainActivity.class, next(card));

        card();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.overlay));
    }

    @Test
    public void sheetSharesTheWrittenCardThroughAChooser() throws Exception {
        // Items 1 to 3 each write the card and open a chooser whose inner intent streams that
        // file. The file is deleted after each round because savedCard expects exactly one.
        FinlePage card = card();
        for (int item = 1; item <= 3; item++) {
            pick(card, item);
            File saved = savedCard();
            Intent chooser = next(card);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(saved.getAbsolutePath(), stream.getPath());
            saved.delete();
        }
        card.onBackPressed();
        // After sharing, back still shows an AlertDialog, unlike after item 0.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void multiCardPageMovesEachFieldAndShares() throws Exception {
        MultiFinlePage card = multiCard();
        drag(card.findViewById(R.id.Business));
        drag(card.findViewById(R.id.name));
        // Item 3 on the multi page shares, and the streamed path must match the single saved file.
        pick(card, 3);
        Uri stream = ((Intent) next(card).getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(savedCard().getAbsolutePath(), stream.getPath());
    }

    @Test
    public void aFailedSaveShowsTheErrorAndBackStillAsks() throws Exception {
        // A plain file named BusinessCard blocks creating a folder of that name, so saving fails.
        // Each page must still show exactly one new toast that is not the success text, and back
        // must still ask.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BusinessCard").createNewFile());
        for (Activity card : new Activity[] {card(), multiCard()}) {
            int toasts = ShadowToast.shownToastCount();
            pick(card, 0);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertNotEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
            card.onBackPressed();
            assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        }
    }

    @Test
    public void theChosenFontStaysCheckedWhenItsRowComesBack() {
        // Started with no extras, the page still lists fonts. Row 1 is checked, the list is
        // scrolled far down so that its rows are rebound, and after returning to the top the check
        // must be back on row 1 and off row 0.
        FontPage page = start(FontPage.class, new Intent());
        ListView fonts = (ListView) page.findViewById(R.id.fontlist);
        fonts.getChildAt(1).findViewById(R.id.radioButton).performClick();
        fonts.setSelection(37);
        shadowOf(Looper.getMainLooper()).idle();
        fonts.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) fonts.getChildAt(1).findViewById(R.id.radioButton)).isChecked());
        assertFalse(((RadioButton) fonts.getChildAt(0).findViewById(R.id.radioButton)).isChecked());
    }
}
