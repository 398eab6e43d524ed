package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b2.ViewBinding;

/**
 * Search screen with a RecyclerView, an AdsBinding and an AdLoadingBinding. The SearchView is the
 * androidx.appcompat one, not android.widget.SearchView. getRoot() returns root.
 */
public final class SearchBinding implements ViewBinding {
    public final AdsBinding adsSection;
    public final AdLoadingBinding toolBarContent;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public final androidx.appcompat.widget.SearchView searchView;

    public SearchBinding(ConstraintLayout root, AdsBinding adsSection, AdLoadingBinding toolBarContent, RecyclerView recyclerView, androidx.appcompat.widget.SearchView searchView) {
        this.root = root;
        this.adsSection = adsSection;
        this.toolBarContent = toolBarContent;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
