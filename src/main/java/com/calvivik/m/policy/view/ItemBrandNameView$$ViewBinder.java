/*
 * Connects ItemBrandNameView to its layout. bind looks up the required view with id text, assigns
 * it to the target's text field and attaches a debounced click listener that calls onViewClicked.
 * unbind reverses this once by clearing the field, the listener and both references, and it throws
 * IllegalStateException if it is called again.
 */
package com.calvivik.m.policy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chenganda.cms.R;

public class ItemBrandNameView$$ViewBinder<T extends ItemBrandNameView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Binding<T>(target, finder, source);
  }

  public static class Binding<T extends ItemBrandNameView> implements Unbinder {
    public T target;

    public View view;

    public Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the source has no view with this id; the description string
      // names the field and method in that error.
      view = finder.findRequiredView(source, R.id.text, "field 'text' and method 'onViewClicked'");
      target.text = finder.castView(view, R.id.text, "field 'text'");
      this.view = view;
      // DebouncingOnClickListener ignores repeat clicks until the main thread has run the
      // re-enable step it posts after each accepted click.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a second unbind fails this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.text = null;

      this.view.setOnClickListener(null);
      this.view = null;

      this.target = null;
    }
  }
}
