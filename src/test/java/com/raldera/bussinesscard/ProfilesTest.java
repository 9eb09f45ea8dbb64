/*
 * Tests the saved-profile store and the two screens around it, and holds the static helpers that
 * CardsTest imports. Each helper idles the main looper after starting or clicking, so dialogs,
 * toasts and started intents can be read straight afterwards. The tests save through YourProfile's
 * dialogs and read back through DatabaseHandler and Manageprofile.
 */
package com.raldera.bussinesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    /**
     * Lists the nine form inputs in the same order as ACME and Getdata's constructor, which fill
     * and store rely on.
     */
    static final int[] FIELDS = {R.id.busi_name, R.id.busi_subname, R.id.post, R.id.fname, R.id.lname,
            R.id.mob, R.id.email, R.id.web, R.id.add};
    /**
     * One complete profile whose values are asserted in both test classes; for example, "Ann" and
     * "Lee" become the card's name.
     */
    static final String[] ACME = {"Acme", "Tools", "Owner", "Ann", "Lee", "555 0101", "ann@acme.test",
            "acme.test", "1 Main St"};

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start, resume and visible, and idling afterwards
        // lets the work it posted while starting finish.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static YourProfile form(String data) {
        return start(YourProfile.class, new Intent().putExtra("data", data));
    }

    /**
     * values needs at least nine entries. A shorter array throws partway through, after the
     * earlier fields are set, and entries beyond nine are ignored.
     */
    static void fill(Activity form, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a name into the open profile-name dialog and saves it. */
    static void nameProfile(String name) {
        // Relies on the naming dialog being the latest one shown, with its proname field and save1
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.proname)).setText(name);
        dialog.findViewById(R.id.save1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answer(int button) {
        // Serves both the save and delete questions, which share the yes and no ids.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each started intent is read
        // once and null means none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static DatabaseHandler db() {
        // Makes a new handler on each call. All handlers use the test application's database,
        // which Robolectric gives each test fresh.
        return new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    static void store(String proname, String... values) {
        db().addContact(new Getdata(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                values[7], values[8], proname));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> spinnerItems(Activity activity) {
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
        // Reads entries through the adapter's toString, so the list holds every name offered,
        // including any prompt.
        String[] items = new String[spinner.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = spinner.getItemAtPosition(i).toString();
        }
        return Arrays.asList(items);
    }

    static void choose(Activity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newProfileIsStoredAndListed() {
        // Data "abc" opens an empty form whose button reads "save". Saving typed data there goes
        // straight to the naming dialog with no yes/no question, unlike the design flows.
        YourProfile form = form("abc");
        assertEquals("save", text(form, R.id.save));
        fill(form, ACME);
        click(form, R.id.save);
        nameProfile("Work");

        assertEquals(Arrays.asList("Work"), db().selectproname());
        // After naming, the form opens Manageprofile, which lists the new name and shows its
        // fields.
        Intent intent = next(form);
        assertEquals(Manageprofile.class.getName(), intent.getComponent().getClassName());
        Manageprofile manage = start(Manageprofile.class, intent);
        assertEquals(Arrays.asList("Work"), spinnerItems(manage));
        assertEquals("Acme", text(manage, R.id.busi_title_ans));
        assertEquals("555 0101", text(manage, R.id.cntcnum_ans));
        assertEquals("1 Main St", text(manage, R.id.addres_ans));
    }

    @Test
    public void emptyRequiredFieldGetsTheErrorAndNothingIsStored() {
        YourProfile form = form("abc");
        fill(form, "Acme", "", "", "", "Lee", "", "ann@acme.test", "acme.test", "1 Main St");
        click(form, R.id.save);

        // The subname may stay empty; post is the first empty required field, first name the next.
        assertEquals("Enter Post", ((EditText) form.findViewById(R.id.post)).getError().toString());
        assertNull(((EditText) form.findViewById(R.id.fname)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(db().selectproname().isEmpty());
    }

    @Test
    public void manageListsEveryProfileAndShowsTheChosenOne() {
        // With no profiles, Manageprofile shows the textno message and hides the detail layout;
        // once profiles exist it does the reverse.
        Manageprofile empty = start(Manageprofile.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textno).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.detaillayout).getVisibility());

        store("Work", ACME);
        store("Home", "Home Co", "", "Chef", "Bo", "Ray", "555 0202", "bo@home.test", "home.test", "2 Elm St");
        Manageprofile manage = start(Manageprofile.class, new Intent());
        // Names come back in the order they were stored here.
        assertEquals(Arrays.asList("Work", "Home"), spinnerItems(manage));
        choose(manage, 1);
        assertEquals(View.VISIBLE, manage.findViewById(R.id.detaillayout).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.textno).getVisibility());
        assertEquals("Home Co", text(manage, R.id.busi_title_ans));
        assertEquals("Bo Ray", text(manage, R.id.fname_ans) + " " + text(manage, R.id.lname_ans));
    }

    @Test
    public void editUpdatesTheChosenProfileUnderItsName() {
        store("Work", ACME);
        Manageprofile manage = start(Manageprofile.class, new Intent());
        // The nearby tab starts YourProfile with the chosen profile's name as its data, which puts
        // the form in update mode.
        click(manage, R.id.tab_nearby);
        Intent intent = next(manage);
        assertEquals("Work", intent.getStringExtra("data"));

        YourProfile form = start(YourProfile.class, intent);
        assertEquals("update", text(form, R.id.save));
        assertEquals("Ann", text(form, R.id.fname));
        ((EditText) form.findViewById(R.id.mob)).setText("555 9999");
        click(form, R.id.save);
        // The update keeps the name and changes only the edited field: the mobile becomes 555
        // 9999, the business stays Acme, and the form then opens Manageprofile.
        assertEquals("Your record successfully updated", ShadowToast.getTextOfLatestToast());

        Manageprofile after = start(Manageprofile.class, next(form));
        assertEquals(Arrays.asList("Work"), spinnerItems(after));
        assertEquals("555 9999", text(after, R.id.cntcnum_ans));
        assertEquals("Acme", text(after, R.id.busi_title_ans));
    }

    @Test
    public void deleteAsksThenRemovesOnlyOnYes() {
        // The two profiles hold identical data under different names, so delete must remove by
        // name and leave Home.
        store("Work", ACME);
        store("Home", ACME);
        Manageprofile manage = start(Manageprofile.class, new Intent());
        click(manage, R.id.tab_friends);
        assertEquals("Do you want to delete this profile?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textde)).getText().toString());
        answer(R.id.no);
        // Answering no leaves both rows in place.
        assertEquals(Arrays.asList("Work", "Home"), db().selectproname());

        click(manage, R.id.tab_friends);
        answer(R.id.yes);
        assertEquals(Arrays.asList("Home"), db().selectproname());
        // The spinner is refreshed on the same screen after deletion.
        assertEquals(Arrays.asList("Home"), spinnerItems(manage));
    }

    @Test
    public void favouritesTabTappedWhileSelectedOpensAnEmptyForm() {
        store("Work", ACME);
        Manageprofile manage = start(Manageprofile.class, new Intent());
        // The favourites tab is selected at start, so this single tap reselects it and opens
        // YourProfile with "abc", an empty new-profile form.
        click(manage, R.id.tab_favorites);
        Intent intent = next(manage);
        assertEquals("abc", intent.getStringExtra("data"));
        YourProfile form = start(YourProfile.class, intent);
        assertEquals("save", text(form, R.id.save));
        assertEquals("", text(form, R.id.busi_name));
    }

    @Test
    public void databaseLooksUpDeletesAndUpdatesByProfileName() {
        store("Work", ACME);
        store("Home", "Home Co", "", "Chef", "Bo", "Ray", "555 0202", "bo@home.test", "home.test", "2 Elm St");
        DatabaseHandler db = db();

        // firstdata's first element is the first profile stored; after Work is deleted, Home takes
        // that place.
        assertEquals("Acme", db.firstdata().get(0).getBusiname());
        List<Getdata> work = db.getProfileData("Work");
        assertEquals(1, work.size());
        assertEquals("Acme", work.get(0).getBusiname());
        // An unknown name gives an empty list rather than null.
        assertTrue(db.getProfileData("Nobody").isEmpty());

        // updateval takes the nine values and then the profile name to match. Only that row
        // changes, and the names and their order stay the same.
        db.updateval("New", "Sub", "Boss", "Al", "Fox", "1", "al@new.test", "new.test", "3 Oak St", "Work");
        assertEquals(Arrays.asList("Work", "Home"), db.selectproname());
        assertEquals("Boss", db.getProfileData("Work").get(0).getPost());
        assertEquals("Chef", db.getProfileData("Home").get(0).getPost());

        db.delete("Work");
        assertEquals(Arrays.asList("Home"), db.selectproname());
        assertEquals("Home Co", db.firstdata().get(0).getBusiname());
    }
}
