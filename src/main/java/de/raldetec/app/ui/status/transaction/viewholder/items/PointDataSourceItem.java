/*
 * Wraps a DbUser as the payload of a diff-capable item that PointHeaderViewHolder binds. setUser
 * replaces that payload and returns the same item, so calls can be chained.
 */
package de.raldetec.app.ui.status.transaction.viewholder.items;

import de.raldetec.app.ui.common.items.DiffSourceItem;
import de.raldetec.app.ui.status.transaction.viewholder.PointHeaderViewHolder;
import de.raldetec.database.entity.DbUser;

public class PointDataSourceItem extends DiffSourceItem<DbUser> {

    public PointDataSourceItem(DbUser user) {
        super(PointHeaderViewHolder.class);

        setPayload(user);
    }

    public PointDataSourceItem setUser(DbUser user) {
        setPayload(user);

        return this;
    }

}
