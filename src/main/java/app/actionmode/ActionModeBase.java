package app.actionmode;

import android.view.MenuInflater;
import android.view.View;

import app.menu.MenuModel;

/**
 * Base for a contextual action mode with a title, a subtitle, a custom view and a menu.
 */
public abstract class ActionModeBase {

    /**
     * Subclasses keep this in step with setTitleOptional.
     */
    public boolean titleOptional;

    /**
     * A free slot for callers. Nothing in this class reads it.
     */
    public Object tag;

    /**
     * Sets the title of this mode.
     *
     * @param title title of the action mode
     */
    public abstract void setTitle(CharSequence title);

    /**
     * Sets the title of this mode from a string resource.
     *
     * @param resId resource identifier of the title
     */
    public abstract void setTitleRes(int resId);

    /**
     * Returns the title of this action mode.
     *
     * @return title of this action mode
     */
    public abstract CharSequence getTitle();

    /**
     * Sets the subtitle of this mode.
     *
     * @param subtitle subtitle of the action mode
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Returns the subtitle of this action mode.
     *
     * @return subtitle of this action mode
     */
    public abstract CharSequence getSubtitle();

    /**
     * Sets the subtitle of this mode from a string resource.
     *
     * @param resId resource identifier of the subtitle
     */
    public abstract void setSubtitleRes(int resId);

    /**
     * Sets a custom view to show in this mode.
     *
     * @param view custom view to display
     */
    public abstract void setCustomView(View view);

    /**
     * Refreshes the menu of this mode.
     */
    public abstract void invalidate();

    /**
     * Finishes and closes this action mode.
     */
    public abstract void finish();

    /**
     * Returns the menu of items to display while in this action mode.
     *
     * @return menu of items to display while this action mode is active
     */
    public abstract MenuModel getMenu();

    /**
     * Returns the custom view set by the application.
     *
     * @return custom view or null if not set
     */
    public abstract View getCustomView();

    /**
     * Returns an inflater for the menu of this mode.
     *
     * @return action mode menu inflater
     */
    public abstract MenuInflater getMenuInflater();

    /**
     * Returns whether the title of this mode may be hidden.
     *
     * @return true if the title is optional, false otherwise
     */
    public abstract boolean isTitleOptional();

    /**
     * Sets whether the title of this mode may be hidden.
     *
     * @param titleOptional true if the title is optional, false if it must be shown
     */
    public abstract void setTitleOptional(boolean titleOptional);
}
