/*
 * Forwards a click on the source field to SearchActivity.onSourceClick. DebouncingOnClickListener
 * drops clicks that follow the first one too closely, so a double tap opens one city picker.
 */
package in.branovel.mybus.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchSourceClickListener extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;
  final SearchActivity target;

  SearchSourceClickListener(
    SearchActivity$$ViewBinder binder,
    SearchActivity target
  ) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.onSourceClick(p0);
  }
}
