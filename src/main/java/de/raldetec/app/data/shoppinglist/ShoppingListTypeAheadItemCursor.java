/*
 * Writes ShoppingListTypeAheadItem objects into the store. put() reads the name and category id
 * and sends them, with the object's current id, in a single native collect call. The id that call
 * returns is then set on the entity.
 */
package de.raldetec.app.data.shoppinglist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ShoppingListTypeAheadItemCursor extends Cursor<ShoppingListTypeAheadItem> {
    public ShoppingListTypeAheadItemCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
        super(tx, dbCursor, ShoppingListTypeAheadItem_.__INSTANCE, boxStore);
    }


    private static final ShoppingListTypeAheadItem_.ShoppingListTypeAheadItemIdGetter ID_GETTER = ShoppingListTypeAheadItem_.__ID_GETTER;


    /**
     * These are property ids from ShoppingListTypeAheadItem_: 2 for name and 3 for categoryId,
     * matching MyObjectBox.
     */
    private static final int __ID_name = ShoppingListTypeAheadItem_.name.id;
    private static final int __ID_categoryId = ShoppingListTypeAheadItem_.categoryId.id;

    @Override
    public final long getId(ShoppingListTypeAheadItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
    * Puts an object into its database table and manages its ID.
    * @return The ID of the object within its box.
    */
    @Override
    public final long put(ShoppingListTypeAheadItem entity) {
        String name = entity.getName();
        // A null name gets id 0, so the collect call skips it.
        int __id2 = name != null ? __ID_name : 0;

        // Every other slot is filled with id 0. categoryId is always written, since it is read
        // without a null check.
        long __assignedId = collect313311(cursor, entity.getId(), 3,__id2, name, 0, null, 0, null, 0, null, __ID_categoryId, entity.getCategoryId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);


        // Setting the returned id keeps the object in step with the id the store holds for it.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<ShoppingListTypeAheadItem> {
        @Override
        public Cursor<ShoppingListTypeAheadItem> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ShoppingListTypeAheadItemCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
