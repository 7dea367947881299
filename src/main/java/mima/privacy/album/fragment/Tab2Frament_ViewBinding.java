/*
 * Connects Tab2Frament to its layout: five text views, three check boxes, the EditText num and
 * flFeed are looked up by id and stored on the target, and five views forward clicks to
 * target.onClick. Every lookup is required, so a missing id fails construction with the given
 * description.
 */
package mima.privacy.album.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wifi.universal.password.viewer.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  @UiThread
  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // Each check box is cast for its field and the same view gets the listener; a CheckBox toggles
    // its checked state before click listeners run, so onClick sees the new state.
    view = Utils.findRequiredView(source, R.id.cb1, "field 'cb1' and method 'onClick'");
    target.cb1 = Utils.castView(view, R.id.cb1, "field 'cb1'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb2, "field 'cb2' and method 'onClick'");
    target.cb2 = Utils.castView(view, R.id.cb2, "field 'cb2'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb3, "field 'cb3' and method 'onClick'");
    target.cb3 = Utils.castView(view, R.id.cb3, "field 'cb3'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // findRequiredViewAsType combines lookup and type check for views that need no listener.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    // qib1 and qibcopy have no fields and only forward clicks; all five listeners share one
    // handler, so the view passed in is the only way to tell the source apart.
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qibcopy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
