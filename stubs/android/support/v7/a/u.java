// Stand-in for the support library's activity base class (not served by any registry here):
// the toolbar becomes the framework action bar, handed back wrapped in a_2.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class u extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 f() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
