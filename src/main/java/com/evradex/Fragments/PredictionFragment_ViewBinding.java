/*
 * ButterKnife binding for PredictionFragment: the constructor looks up the list, the swipe layout
 * and the relative layout by id and assigns them to the fragment's fields, failing with the field
 * name when a view is missing. unbind clears those fields and may be called only once.
 */
package com.evradex.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evradex.R;

public class PredictionFragment_ViewBinding implements Unbinder {
  private PredictionFragment target;

  @UiThread
  public PredictionFragment_ViewBinding(PredictionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.multi_activity, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PredictionFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call fails fast on the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.swipeToRefresh = null;
    target.relative = null;
  }
}
