/*
 * Puts a firstAdapter2 over two firstModel2 entries into a ListView laid over a running
 * MainActivity, then checks each row's text fields and image. Neither image source can load, one
 * being null and one a missing path, so each row is expected to end with the th_noimg drawable,
 * which the helper waits for by polling the main looper. A final call hands the first row back to
 * getView for position 1 and checks that the same view is reused and rebound to the second entry.
 */
package com.ixvaza.ixvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** App-entry rows in a list of the running MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class firstAdapter2Test {

    /**
     * Builds a model through its setters only.
     */
    private static firstModel2 entry(String name, String nickName, String info, String imgUrl) {
        firstModel2 model = new firstModel2();
        model.setAppName(name);
        model.setNickName(nickName);
        model.setAppInfo(info);
        model.setImgUrl(imgUrl);
        return model;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Glide loads off the main thread; the error image arrives through the main looper. */
    private static int imageResId(View row) throws InterruptedException {
        ImageView image = row.findViewById(R.id.mainImg);
        // Polls up to 100 times, 50 ms apart, so about five seconds at most, idling the main
        // looper each time so a result posted from Glide's background thread gets delivered.
        for (int tries = 0; image.getDrawable() == null && tries < 100; tries++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getCreatedFromResId gives the resource id the drawable was built from, so it can be
        // compared with R.drawable.th_noimg.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsBindEachEntryAndShowNoImageWhereTheLoadFails() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<firstModel2> entries = new ArrayList<>();
        entries.add(entry("Tennis", "ace", "a tennis game", null));
        entries.add(entry("Chess", "rook", "a chess game", "/no/such/image.png"));
        ListView listView = new ListView(activity);
        listView.setAdapter(new firstAdapter2(activity, entries));
        // addContentView lays the list over the dashboard without replacing it.
        activity.addContentView(listView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Idling lets layout run so the ListView creates its child rows.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, listView.getChildCount());
        View first = listView.getChildAt(0);
        assertEquals("Tennis", text(first, R.id.appName));
        // The nick name carries a fixed prefix, while name and info show exactly as set.
        assertEquals("개발자: ace", text(first, R.id.nickName));
        assertEquals("a tennis game", text(first, R.id.appInfo));
        assertEquals(R.drawable.th_noimg, imageResId(first));
        View second = listView.getChildAt(1);
        assertEquals("개발자: rook", text(second, R.id.nickName));
        assertEquals(R.drawable.th_noimg, imageResId(second));

        // Passing the first row as convertView for position 1 exercises recycling: the same view
        // must come back, bound to Chess's text.
        View recycled = listView.getAdapter().getView(1, first, listView);
        assertSame(first, recycled);
        assertEquals("Chess", text(recycled, R.id.appName));
        assertEquals("a chess game", text(recycled, R.id.appInfo));
    }
}
