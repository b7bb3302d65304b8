package in.branovel.mybus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import in.branovel.mybus.AppTestCase;
import in.branovel.mybus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SearchActivityTest extends AppTestCase {

    @Test
    public void launcherOpensWithFromToAndNoRecentSearchMessage() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SearchActivity.class.getName(), launch.getComponent().getClassName());

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, launch).setup().get();

        assertEquals("From", ((TextView) activity.findViewById(R.id.source)).getHint().toString());
        assertEquals("To", ((TextView) activity.findViewById(R.id.destination)).getHint().toString());
        assertTrue(activity.findViewById(R.id.no_recent_search_msg).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.list_recent_search).getVisibility());
    }
}
