// Stand-in for the support library's activity base class (not served by any registry here):
// the toolbar becomes the framework action bar, handed back wrapped in a_2, and Up goes to the
// manifest's parent activity.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

public class u extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 f() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    @Override
    public boolean onNavigateUp() {
        Intent upIntent = getParentActivityIntent();
        if (upIntent == null) {
            return false;
        }
        startActivity(upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        return true;
    }
}
