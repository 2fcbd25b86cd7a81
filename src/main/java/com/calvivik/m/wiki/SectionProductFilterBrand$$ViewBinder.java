/*
 * Binds the views of a SectionProductFilterBrand to its fields and sends clicks on the item root
 * to its onViewClicked method. bind returns a ViewBinding, and that constructor does all the work:
 * it finds each required view by id in source, assigns it to the target's field, and keeps the
 * item root so its listener can be removed later. unbind clears the fields and the listener, and
 * can succeed only once.
 */
package com.calvivik.m.wiki;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chenganda.cms.R;

public class SectionProductFilterBrand$$ViewBinder<T extends SectionProductFilterBrand> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups run in the ViewBinding constructor, so the views must already be inflated into
    // source when bind is called.
    return new SectionProductFilterBrand$$ViewBinder.ViewBinding<T>(target, finder, source);
  }

  public static class ViewBinding<T extends SectionProductFilterBrand> implements Unbinder {
    public T target;

    /**
     * Kept apart from target.itemRoot so unbind can still reach the view to remove its click
     * listener.
     */
    public View itemRootView;

    public ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is missing or has another type; the quoted text
      // names the field in that error.
      target.brandName = finder.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
      target.ivCb = finder.findRequiredViewAsType(source, R.id.iv_cb, "field 'ivCb'", ImageView.class);
      view = finder.findRequiredView(source, R.id.item_root, "field 'itemRoot' and method 'onViewClicked'");
      target.itemRoot = finder.castView(view, R.id.item_root, "field 'itemRoot'");
      itemRootView = view;
      // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap runs
      // onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked();
        }
      });
      target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
      target.openInsurance = finder.findRequiredView(source, R.id.open_insurance, "field 'openInsurance'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, because the last step below clears it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.brandName = null;
      target.ivCb = null;
      target.itemRoot = null;
      target.divider = null;
      target.openInsurance = null;

      // Detaches the listener, which holds a reference to target through the anonymous class.
      itemRootView.setOnClickListener(null);
      itemRootView = null;

      this.target = null;
    }
  }
}
