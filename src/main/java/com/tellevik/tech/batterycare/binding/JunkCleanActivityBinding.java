/*
 * Abstract base for the junk-clean screen binding. It holds the Lottie animation, the clean button
 * and the expandable list that a subclass passes in, plus the activity variable that subclasses
 * read during a binding pass.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tellevik.tech.batterycare.screen.clean_cache.JunkCleanActivity;
import com.tellevik.tech.batterycare.widget.DButton;

public abstract class JunkCleanActivityBinding extends ViewDataBinding {
  public final LottieAnimationView animation;

  public final DButton doJunkClean;

  public final ExpandableListView junkList;

  /**
   * Set by a subclass's setActivity and read during executeBindings. It may be null before the
   * first call.
   */
  protected JunkCleanActivity activity;

  protected JunkCleanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, DButton doJunkClean, ExpandableListView junkList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.doJunkClean = doJunkClean;
    this.junkList = junkList;
  }

  public abstract void setActivity(JunkCleanActivity activity);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Refuses every variable id, so the activity has to be supplied through setActivity.
    return false;
  }
}
