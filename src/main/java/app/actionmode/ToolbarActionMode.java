package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import app.menu.MenuModel;
import app.menu.MenuModelCallback;

import java.lang.ref.WeakReference;

/**
 * Shows an action mode inside an ActionBarContextView and registers itself as the menu's callback,
 * so item clicks and menu changes come back here.
 */
public final class ToolbarActionMode extends ActionModeBase implements MenuModelCallback {
    public final Context context;
    public final ActionBarContextView actionBarView;
    public final ModeCallback callback;
    public final MenuModel menu;
    public boolean finished;
    public WeakReference viewRef;

    public ToolbarActionMode(Context context, ActionBarContextView toolbar, ModeCallback callback) {
        this.context = context;
        this.actionBarView = toolbar;
        this.callback = callback;
        // The menu uses the toolbar view's context, not the context passed in.
        MenuModel menu = new MenuModel(toolbar.getContext());
        menu.defaultShowMode = 1;
        this.menu = menu;
        this.menu.callback = this;
    }


    @Override
    public final void finish() {
        // finish is idempotent: the callback hears onFinished only once, however often finish is
        // called.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onFinished(this);
    }

    @Override
    public final boolean onItemSelected(MenuModel menuModel, MenuItem menuItem) {
        return this.callback.onItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuChanged(MenuModel menuModel) {
        // prepareMenu runs again before the action bar view's menu is touched.
        this.invalidate();
        androidx.appcompat.widget.n_2 actionMenu = this.actionBarView.u;
        if (actionMenu != null) {
            actionMenu.n();
        }
    }

    @Override
    public final View getCustomView() {
        // Returns null when no view was set or the view has already been collected.
        WeakReference weakReference = this.viewRef;
        return weakReference != null ? (View) weakReference.get() : null;
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Each call builds a new inflater from the toolbar view's context.
        return new ModeMenuInflater(this.actionBarView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public final void invalidate() {
        MenuModel menu = this.menu;
        this.callback.prepareMenu(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        // Read from the view, not from the titleOptional field.
        return this.actionBarView.J;
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        // A weak reference, so this mode does not keep the custom view alive.
        this.viewRef = view != null ? new WeakReference<>(view) : null;
    }

    /**
     * Sets the subtitle from a string resource.
     *
     * @param resId resource identifier for the new subtitle
     */
    @Override
    public final void setSubtitleRes(int resId) {
        // Resolved with the constructor's context, not the toolbar's.
        this.setSubtitle(this.context.getString(resId));
    }

    /**
     * Sets the subtitle shown in the action bar.
     *
     * @param subtitle new subtitle
     */
    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.actionBarView.setSubtitle(subtitle);
    }

    /**
     * Sets the title from a string resource.
     *
     * @param resId resource identifier for the new title
     */
    @Override
    public final void setTitleRes(int resId) {
        this.setTitle(this.context.getString(resId));
    }

    /**
     * Sets the title shown in the action bar.
     *
     * @param title new title
     */
    @Override
    public final void setTitle(CharSequence title) {
        this.actionBarView.setTitle(title);
    }

    /**
     * Sets whether the title may be hidden.
     *
     * @param titleOptional true to make the title optional, false if the title should be shown
     */
    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // Keeps the field and the view in step.
        this.titleOptional = titleOptional;
        this.actionBarView.setTitleOptional(titleOptional);
    }
}
