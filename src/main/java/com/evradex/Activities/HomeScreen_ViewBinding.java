package com.evradex.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evradex.R;

public class HomeScreen_ViewBinding implements Unbinder {
  private HomeScreen target;

  @UiThread
  public HomeScreen_ViewBinding(HomeScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeScreen_ViewBinding(HomeScreen target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
  }
}
