package in.branovel.mybus.a;

import android.view.View;

/**
 * Hides the message card when its dismiss control is tapped.
 */
class MessageDismissListener implements View.OnClickListener {

    final StopAdapter adapter;
    final View view;

    MessageDismissListener(StopAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Hides the card's view only; showMessage and the row count stay as they were.
        this.view.setVisibility(View.GONE);
    }
}
