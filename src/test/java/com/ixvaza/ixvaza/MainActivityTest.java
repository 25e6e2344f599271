/*
 * Drives MainActivity under Robolectric through the dashboard's widgets and checks each outcome in
 * up to three places: the list adapter's rows, the url column of accountdbtable in the accountdb
 * SQLite file, and the latest toast or clipboard clip. Helpers start a set-up activity, type and
 * submit a number, read back list and table, and open the delete dialog. The tests combine them to
 * cover adding, empty input, deleting all, cancelling, copying a tapped row, and listing numbers
 * saved by an earlier activity.
 */
package com.ixvaza.ixvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dashboard as MainActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // setup() takes the activity through create, start, resume and visible, so the fragment's
        // widgets exist and accept clicks.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The text must be set before the click, since the add handler reads the field when it runs.
     */
    private void add(MainActivity activity, String number) {
        ((EditText) activity.findViewById(R.id.accountEdit)).setText(number);
        activity.findViewById(R.id.accountBtn).performClick();
    }

    /**
     * Reads rows through the adapter rather than the child views, so it works whether or not rows
     * were laid out; every item must be a SampleData or the cast fails.
     */
    private List<String> listed(MainActivity activity) {
        ListView listView = activity.findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            rows.add(((SampleData) listView.getAdapter().getItem(i)).getMemberNumber());
        }
        return rows;
    }

    /**
     * Opens the app's database file read-only and returns the url column in the order the query
     * yields it; the cursor is closed by try-with-resources before the database is closed.
     */
    private List<String> stored(MainActivity activity) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                activity.getDatabasePath("accountdb").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("select url from accountdbtable", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        db.close();
        return rows;
    }

    /**
     * getLatestDialog sees the dialog only if the click showed it synchronously.
     */
    private AlertDialog askDelete(MainActivity activity) {
        activity.findViewById(R.id.deleteBtn).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsTheDashboardWithAnEmptyTable() {
        MainActivity activity = start();
        assertTrue(activity.findViewById(R.id.accountEdit) instanceof EditText);
        assertEquals("추가", ((TextView) activity.findViewById(R.id.accountBtn)).getText().toString());
        assertTrue(activity.findViewById(R.id.deleteBtn).isShown());
        assertEquals(0, listed(activity).size());
        // Both kinds of state start empty: the adapter and the table.
        assertEquals(0, stored(activity).size());
    }

    @Test
    public void addStoresListsAndToastsTheNumber() {
        MainActivity activity = start();
        add(activity, "1001");
        add(activity, "1002");
        // Only the second add's toast is checked because getTextOfLatestToast keeps just the
        // newest one, with the number appended to the message.
        assertEquals("회원 번호를 추가 했습니다.  1002", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1001", "1002"), listed(activity));
        assertEquals(Arrays.asList("1001", "1002"), stored(activity));
    }

    @Test
    public void emptyFieldToastsAndStoresNothing() {
        MainActivity activity = start();
        add(activity, "");
        // An empty field takes the input-required branch: a toast, and no row in either the list
        // or the table.
        assertEquals("회원 번호를 입력하세요 ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, listed(activity).size());
        assertEquals(0, stored(activity).size());
    }

    @Test
    public void deleteAllEmptiesTableAndListAndLaterAddsStartAnew() {
        MainActivity activity = start();
        add(activity, "1001");
        add(activity, "1002");
        AlertDialog dialog = askDelete(activity);
        assertEquals("삭제 하시겠습니까??",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("삭제 시 복구가 안됩니다.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // In this dialog the negative button is the one that deletes; the positive one cancels, as
        // the next test checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's button listener is delivered through the main looper, so idling it runs the
        // delete before the asserts.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("삭제 처리했습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, listed(activity).size());
        assertEquals(0, stored(activity).size());

        // 2001 landing at position 0 shows the list was rebuilt from the emptied table rather than
        // appended after stale rows.
        add(activity, "2001");
        // performItemClick calls the list's item click listener for position 0.
        shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(0);
        assertEquals("회원번호 복사 성공- > 2001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelLeavesTableAndListAsTheyWere() {
        MainActivity activity = start();
        add(activity, "1001");
        add(activity, "1002");
        AlertDialog dialog = askDelete(activity);
        assertEquals("취소", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(Arrays.asList("1001", "1002"), listed(activity));
        assertEquals(Arrays.asList("1001", "1002"), stored(activity));
    }

    @Test
    public void tappingARowCopiesItsNumber() {
        MainActivity activity = start();
        add(activity, "1001");
        add(activity, "1002");
        // Position 1 is the second number added, 1002.
        shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is stored under the label ID, with the number as its first text item.
        assertEquals("ID", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertEquals("1002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("회원번호 복사 성공- > 1002", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numbersSavedBeforeAreListedByANewMainActivity() {
        MainActivity first = start();
        add(first, "1001");
        add(first, "1002");
        // A second MainActivity builds a new fragment and adapter, so its rows can only come from
        // the stored table.
        assertEquals(Arrays.asList("1001", "1002"), listed(start()));

        // The same fragment's view made anew lists each number once.
        Fragment dashboard = first.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Detaching and reattaching destroys and recreates the same fragment's view; the rebuilt
        // list must hold each stored number once, not twice.
        first.getSupportFragmentManager().beginTransaction().detach(dashboard).commitNow();
        first.getSupportFragmentManager().beginTransaction().attach(dashboard).commitNow();
        assertEquals(Arrays.asList("1001", "1002"), listed(first));
    }
}
