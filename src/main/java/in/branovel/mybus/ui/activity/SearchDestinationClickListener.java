/*
 * Forwards a click on the destination field to SearchActivity.onDestinationClick.
 * DebouncingOnClickListener drops clicks that follow the first one too closely, so a double tap
 * opens one city picker.
 */
package in.branovel.mybus.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDestinationClickListener extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;
  final SearchActivity target;

  SearchDestinationClickListener(
    SearchActivity$$ViewBinder binder,
    SearchActivity target
  ) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onDestinationClick(p0);
  }
}
