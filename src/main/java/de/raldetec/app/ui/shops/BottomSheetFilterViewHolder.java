/*
 * Inflates a shop filter bottom sheet into the given root view and lists one FilterItem for each
 * ShopFilter value. Checkbox changes arrive in onCheckedChanged, which updates usedFilters and
 * emits the list through a BehaviorSubject. A subscription maps every emission to its size to
 * drive the count badge. toggleShopFilterItem sets one filter from outside, rebuilds all items and
 * updates the badge directly without emitting. Tapping the trigger text, the count or the arrow
 * toggles the sheet between collapsed and expanded, and onStateChanged swaps the arrow icon.
 */
package de.raldetec.app.ui.shops;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.BaseAdapter;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.FilterItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetFilterViewHolder extends BottomSheetBehavior.BottomSheetCallback implements CompoundButton.OnCheckedChangeListener {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Names of the selected filters, in selection order; it is both the state and the list that
     * gets emitted.
     */
    private final List<String> usedFilters = new ArrayList<>(0);
    private final BottomSheetBehavior behavior;
    private final BehaviorSubject<List<String>> filterSubject;
    private final View bottomSheet;
    private final TextView triggerArrowCount;
    private final BaseAdapter adapter;
    private final ImageView triggerArrowIcon;

    BottomSheetFilterViewHolder(Context context, ViewGroup rootView) {

        bottomSheet = LayoutInflater.from(context)
                .inflate(R.layout.view_marktkauf_bottom_sheet_shop_filter, rootView, false);
        rootView.addView(bottomSheet);
        behavior = BottomSheetBehavior.from(bottomSheet);
        // The peek height is set from a dimension only on API 19; other versions keep the peek
        // height the behavior already has.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            behavior.setPeekHeight(context.getResources()
                    .getDimensionPixelSize(R.dimen.six_grid_unit));
        }
        behavior.setBottomSheetCallback(this);
        TextView trigger = bottomSheet.findViewById(R.id.choose_market_trigger);
        triggerArrowCount = bottomSheet.findViewById(R.id.choose_market_count);
        triggerArrowIcon = bottomSheet.findViewById(R.id.choose_market_expand_hint);
        // The text, the count badge and the arrow all share one toggle, so a tap on any of them
        // opens or closes the sheet.
        trigger.setOnClickListener(v -> toggleState());
        triggerArrowCount.setOnClickListener(v -> toggleState());
        triggerArrowIcon.setOnClickListener(v -> toggleState());

        adapter = new BaseAdapter();
        RecyclerView recyclerView = bottomSheet.findViewById(R.id.filter_recycler);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last adapter position gets extra bottom space, which leaves room below
                // the final filter row.
                if(parent.getChildAdapterPosition(view)==parent.getAdapter().getItemCount()-1) {
                    outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.two_and_a_half_grid_unit);
                }
            }
        });

        // Created without an initial value, so the badge keeps its layout visibility until the
        // first change arrives.
        filterSubject = BehaviorSubject.create();

        // Subscribed before any emission, so every later onNext updates the badge; the disposable
        // is kept in compositeDisposable.
        compositeDisposable.add(filterSubject.map(List::size)
                .subscribe(this::onFilterCountChange));

        // Every item starts unchecked, which matches the empty usedFilters list.
        List<BaseDataSourceItem> items = new ArrayList<>(0);
        for (ShopFilter shopFilter : ShopFilter.values()) {
            FilterItem filterItemItem = new FilterItem(
                    context.getString(shopFilter.name),
                    this,
                    false
            );
            items.add(filterItemItem);
        }

        adapter.setItems(items);
    }

    public View getBottomSheet() {
        return bottomSheet;
    }

    /**
     * Sets the target state directly, whatever the current state is.
     */
    public void expandBottomSheet(boolean expand) {
        behavior.setState(expand
                ? BottomSheetBehavior.STATE_EXPANDED
                : BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void onFilterCountChange(int count) {
        boolean show = count > 0;
        triggerArrowCount.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (show) triggerArrowCount.setText(String.valueOf(count));
    }

    private void toggleState() {
        // Only a collapsed sheet expands; any other state, such as expanded, dragging or settling,
        // is sent to collapsed.
        behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                ? BottomSheetBehavior.STATE_EXPANDED
                : BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onStateChanged(@NonNull View view, int i) {
        // Only the fully expanded state shows the close icon; every intermediate state shows the
        // expand icon.
        if(i == BottomSheetBehavior.STATE_EXPANDED){
            triggerArrowIcon.setImageResource(R.drawable.ic_close_filter);
        }else{
            triggerArrowIcon.setImageResource(R.drawable.ic_expand_filter);
        }
    }

    @Override
    public void onSlide(@NonNull View view, float v) {

    }


    /**
     * Returns the subject itself, so a new subscriber gets the last emitted list at once, and
     * nothing if no checkbox has changed yet.
     */
    public Observable<List<String>> observeShopFilter() {
        return filterSubject;
    }

    public void toggleShopFilterItem(ShopFilter shopFilter, boolean isFilterSelected) {
        List<BaseDataSourceItem> items = new ArrayList<>(0);
        Context context = getBottomSheet().getContext();
        for (ShopFilter item : ShopFilter.values()) {
            boolean currentState = false;
            // Comparing ordinals picks out the same enum constant as an identity check would.
            if (item.ordinal()== shopFilter.ordinal()) {
                currentState = isFilterSelected;
                String filterName = context.getString(shopFilter.name);
                // Removing before the optional add keeps this name in the list at most once from
                // this path; remove drops only the first match.
                usedFilters.remove(filterName);
                if (isFilterSelected) usedFilters.add(filterName);
                // The badge is updated here directly, because this path does not emit on
                // filterSubject.
                onFilterCountChange(usedFilters.size());
            }

            FilterItem filterItemItem = new FilterItem(
                    context.getString(item.name),
                    this,
                    currentState
            );
            items.add(filterItemItem);
        }
        // All items are rebuilt so that only the toggled filter carries its new checked state;
        // every other item is created unchecked.
        adapter.setItems(items);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's tag is taken as the filter name; the cast throws if the tag is not a
        // String.
        String tag = (String) buttonView.getTag();
        if (isChecked) {
            usedFilters.add(tag);
        } else {
            usedFilters.remove(tag);
        }
        // Emits the same usedFilters instance each time, so subscribers hold the live list, and
        // later changes show through in it.
        filterSubject.onNext(usedFilters);
    }
}
