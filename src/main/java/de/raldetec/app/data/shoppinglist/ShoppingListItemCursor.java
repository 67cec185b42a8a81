/*
 * Writes ShoppingListItem objects into the store through ObjectBox's native collect calls. put()
 * reads every property from the entity and sends the four leading string properties in a first
 * call. A second call carries the remaining values and returns the id, which is then written back
 * into the entity. Property ids are read once from ShoppingListItem_, and the enum-typed fields
 * pass through the two converters before storage.
 */
package de.raldetec.app.data.shoppinglist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ShoppingListItemCursor extends Cursor<ShoppingListItem> {
    public ShoppingListItemCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
        super(tx, dbCursor, ShoppingListItem_.__INSTANCE, boxStore);
    }


    private static final ShoppingListItem_.ShoppingListItemIdGetter ID_GETTER = ShoppingListItem_.__ID_GETTER;


    /**
     * These are cached property ids, each equal to the third constructor argument of the matching
     * Property in ShoppingListItem_; for example uniqueId resolves to 12 and section to 13.
     */
    private static final int __ID_uniqueId = ShoppingListItem_.uniqueId.id;
    private static final int __ID_type = ShoppingListItem_.type.id;
    private static final int __ID_section = ShoppingListItem_.section.id;
    private static final int __ID_name = ShoppingListItem_.name.id;
    private static final int __ID_quantity = ShoppingListItem_.quantity.id;
    private static final int __ID_unit = ShoppingListItem_.unit.id;
    private static final int __ID_ingredientId = ShoppingListItem_.ingredientId.id;
    private static final int __ID_categoryId = ShoppingListItem_.categoryId.id;
    private static final int __ID_recipeName = ShoppingListItem_.recipeName.id;
    private static final int __ID_recipeId = ShoppingListItem_.recipeId.id;
    private static final int __ID_offerId = ShoppingListItem_.offerId.id;
    private static final int __ID_couponId = ShoppingListItem_.couponId.id;


    /**
     * The converter instances belong to this cursor. put() calls them only for non-null values, so
     * neither converter ever receives null.
     */
    private final ShoppingListItemTypeConverter typeConverter = new ShoppingListItemTypeConverter();
    private final ShoppingListSectionConverter sectionConverter = new ShoppingListSectionConverter();

    @Override
    public final long getId(ShoppingListItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
    * Puts an object into its database table and manages its ID.
    * @return The ID of the object within its box.
    */
    @Override
    public final long put(ShoppingListItem entity) {
        String uniqueId = entity.getUniqueId();
        // A null value gets property id 0, which makes the collect call skip that pair. For
        // example, a null uniqueId yields __id12 = 0, and the null string is passed alongside it.
        int __id12 = uniqueId != null ? __ID_uniqueId : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String unit = entity.getUnit();
        int __id5 = unit != null ? __ID_unit : 0;
        String recipeName = entity.getRecipeName();
        int __id8 = recipeName != null ? __ID_recipeName : 0;

      // This first of two calls carries the four string properties and passes 0 as the object id,
      // since the id is only settled by the final call.
      collect400000(cursor, 0, 1,
              __id12, uniqueId, __id3, name, __id5, unit, __id8, recipeName);
        String recipeId = entity.getRecipeId();
        int __id9 = recipeId != null ? __ID_recipeId : 0;
      ShoppingListItemType type = entity.getType();
      int __id2 = type != null ? __ID_type : 0;
      ShoppingListSection section = entity.getSection();
      int __id13 = section != null ? __ID_section : 0;
        Integer ingredientId = entity.getIngredientId();
        int __id6 = ingredientId != null ? __ID_ingredientId : 0;
        Integer offerId = entity.getOfferId();
        int __id10 = offerId != null ? __ID_offerId : 0;
        Integer couponId = entity.getCouponId();
        int __id11 = couponId != null ? __ID_couponId : 0;

        // In this final call recipeId is the one string left over, and unused slots are filled
        // with id 0 plus a value of 0 or null. categoryId and quantity are always written under
        // their real ids because they are read without a null check. Nullable numbers and enums
        // fall back to the value 0 whenever their id is 0.
        long __assignedId = collect313311(cursor, entity.getId(), 2,__id9, recipeId, 0, null, 0, null, 0, null, __id2, __id2 != 0 ? typeConverter.convertToDatabaseValue(type) : 0, __id13, __id13 != 0 ? sectionConverter.convertToDatabaseValue(section) : 0, __id6, __id6 != 0 ? ingredientId : 0, __ID_categoryId, entity.getCategoryId(), __id10, __id10 != 0 ? offerId : 0, __id11, __id11 != 0 ? couponId : 0, 0, 0, __ID_quantity, entity.getQuantity());


        // Writing the returned id back into the entity makes the object carry the id the store now
        // holds for it.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<ShoppingListItem> {
        @Override
        public Cursor<ShoppingListItem> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ShoppingListItemCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
