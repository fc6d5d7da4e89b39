/*
 * Keeps the home screen's drawer, navigation, toolbar and title views and the nested content
 * binding as final references taken from the constructor. The activity variable is left for a
 * subclass to store through setActivity.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;
import com.tellevik.tech.batterycare.widget.DTextView;

/**
 * Base for the activity_home bindings: the drawer, its toolbar, the menu icon and the included
 * content_home binding. content is contentHome and bounceView is menuIcon, under the names
 * HomeActivity reads.
 */
public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final AppCompatImageView bounceView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final HomeActivityBinding contentHome;
    @NonNull
    public final HomeActivityBinding content;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final DTextView tvTitle;
    /**
     * Starts null; this class never assigns it.
     */
    @Nullable
    protected HomeActivity mActivity;

    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AppCompatImageView menuIcon, DrawerLayout drawerLayout,
                          HomeActivityBinding contentHome, NavigationView navigationView,
                          Toolbar toolbar, DTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIcon = menuIcon;
        // Same object as menuIcon, not a second view, so changes made through either field reach
        // the one icon.
        this.bounceView = menuIcon;
        this.drawerLayout = drawerLayout;
        this.contentHome = contentHome;
        this.content = contentHome;
        // Registers the included binding with this one so data-binding passes on the parent also
        // cover contentHome. content needs no second call because it is the same object.
        setContainedBinding(this.contentHome);
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    public abstract void setActivity(@Nullable HomeActivity activity);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id here, so BR ids do nothing at this level.
        return false;
    }
}
