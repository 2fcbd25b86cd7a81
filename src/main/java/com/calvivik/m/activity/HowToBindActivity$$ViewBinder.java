/*
 * Binds HowToBindActivity's txt_kown field to the view with that id and routes its clicks, with
 * debouncing, to the activity's onClick. The returned binding keeps the target and the view so
 * that unbind can clear the field and remove the listener. A second unbind throws because the
 * target has been set to null.
 */
package com.calvivik.m.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chenganda.cms.R;

public class HowToBindActivity$$ViewBinder<T extends com.calvivik.m.activity.HowToBindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new HowToBindActivityBinding<>(target, finder, source);
  }

  public static class HowToBindActivityBinding<T extends com.calvivik.m.activity.HowToBindActivity> implements Unbinder {
    public T target;

    public View txtKownView;

    public HowToBindActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The field is typed as View, so the found view is stored without a cast.
      view = finder.findRequiredView(source, R.id.txt_kown, "field 'txt_kown' and method 'onClick'");
      target.txt_kown = view;
      txtKownView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txt_kown = null;

      // The listener is removed before the saved reference is dropped, so the view no longer
      // refers to the activity through it.
      txtKownView.setOnClickListener(null);
      txtKownView = null;

      this.target = null;
    }
  }
}
