/*
 * Holds a User.Status as the payload of a diff-capable item tied to StatusChangeViewHolder, which
 * reads the row's logo from it.
 */
package de.raldetec.app.ui.status.transaction.viewholder.items;

import de.raldetec.app.ui.common.items.DiffSourceItem;
import de.raldetec.app.ui.status.transaction.viewholder.StatusChangeViewHolder;
import de.raldetec.sdk.User;

public class StatusChangeDataSourceItem extends DiffSourceItem<User.Status> {

    public StatusChangeDataSourceItem(User.Status status) {
        super(StatusChangeViewHolder.class);

        setPayload(status);
    }

}
