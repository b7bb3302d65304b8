package in.branovel.mybus.a;

import android.content.Context;
import android.view.View;

import in.branovel.mybus.R;

/**
 * Hides the message card when its dismiss control is tapped and remembers that it was dismissed.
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
        // Hides the card's view at once; showMessage and the row count stay as they were until
        // the next route screen, which reads the stored preference and shows no card.
        this.view.setVisibility(View.GONE);
        Context context = this.view.getContext();
        context.getSharedPreferences(context.getString(R.string.show_message_key), Context.MODE_PRIVATE)
                .edit().putBoolean(context.getString(R.string.ujjain_rto), false).apply();
    }
}
