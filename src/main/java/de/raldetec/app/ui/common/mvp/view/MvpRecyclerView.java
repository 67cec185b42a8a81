/*
 * List view contract: set items, build a no-content item, find, remove or refresh items by type,
 * and show the empty state.
 */
package de.raldetec.app.ui.common.mvp.view;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.ui.MvPView;

import java.util.List;

public interface MvpRecyclerView extends MvPView, MvpEmptyStateView {
    void setData(List<BaseDataSourceItem> items);
    EmptyStateDataSourceItem generateNoContentItem();
    <T extends BaseDataSourceItem> T findFirstItem(Class<T> type);
    void removeDateSourceItem(BaseDataSourceItem item);
    <T extends BaseDataSourceItem> void updateItem(Class<T> type);
}
