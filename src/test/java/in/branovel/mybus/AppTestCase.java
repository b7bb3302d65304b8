package in.branovel.mybus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.branovel.mybus.b.DatabaseHelper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric gives every test a new data folder, so the helper's shared instance is dropped
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetDatabaseHelper() throws Exception {
        // Reflection reaches the field by name, so renaming it in DatabaseHelper makes every test
        // fail here.
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null target sets the static field, so no helper opened on an earlier test's data
        // folder is reused.
        instance.set(null, null);
    }

    /** Starts the activity that {@code from} asked for last, from the intent it sent. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The item views that a RecyclerView shows. */
    protected static ViewGroup rows(Activity activity, int recyclerId) {
        // Child 0 is the single layout the RecyclerView here wraps, and it holds every item view.
        return (ViewGroup) ((ViewGroup) activity.findViewById(recyclerId)).getChildAt(0);
    }

    protected static String text(View textView) {
        return ((TextView) textView).getText().toString();
    }
}
