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
    public final AdLoadingBinding adLoading;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public final androidx.appcompat.widget.SearchView searchView;

    public SearchBinding(ConstraintLayout root, AdsBinding adsBinding, AdLoadingBinding adLoadingBinding, RecyclerView recyclerView2, androidx.appcompat.widget.SearchView searchView2) {
        this.root = root;
        this.adsSection = adsBinding;
        this.adLoading = adLoadingBinding;
        this.recyclerView = recyclerView2;
        this.searchView = searchView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
