/*
 * Describes the ShoppingListItem entity to ObjectBox: its names, its entity id, its thirteen
 * properties, how to read an object's id and how to create cursors. Everything is held in static
 * fields, and the interface methods only return those fields, so all callers share the same
 * objects. The ids here must agree with MyObjectBox's model, and ShoppingListItemCursor reads them
 * when writing.
 */
package de.raldetec.app.data.shoppinglist;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;

public final class ShoppingListItem_ implements EntityInfo<ShoppingListItem> {

  public static final java.lang.String __DB_NAME = "ShoppingListItem";

  /**
   * This matches the entity id 1 given to ShoppingListItem in MyObjectBox.getModel().
   */
  public static final int __ENTITY_ID = 1;

  public static final java.lang.String __ENTITY_NAME = "ShoppingListItem";

  public static final java.lang.Class<ShoppingListItem> __ENTITY_CLASS = ShoppingListItem.class;

  public static final io.objectbox.internal.CursorFactory<ShoppingListItem> __CURSOR_FACTORY = new ShoppingListItemCursor.Factory();
  
  @Internal
  static final ShoppingListItemIdGetter __ID_GETTER = new ShoppingListItemIdGetter();

  /**
   * This field must stay above the Property fields. Static fields initialize in textual order, and
   * each Property is built with __INSTANCE, which would still be null if this line moved below
   * them.
   */
  public final static ShoppingListItem_ __INSTANCE = new ShoppingListItem_();

  /**
   * The Property arguments are the owning info, the position in __ALL_PROPERTIES, the model
   * property id, the Java type and the name. id is additionally flagged as the id property.
   */
  public final static io.objectbox.Property<ShoppingListItem> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static io.objectbox.Property<ShoppingListItem> uniqueId = new io.objectbox.Property<>(__INSTANCE, 1, 12, String.class, "uniqueId");

  /**
   * type and section are stored as int and mapped to their enum classes through the named
   * converter classes. ShoppingListItemCursor also applies these converters when writing.
   */
  public final static io.objectbox.Property<ShoppingListItem> type = new io.objectbox.Property<>(__INSTANCE, 2, 2, int.class, "type", false, "type", de.raldetec.app.data.shoppinglist.ShoppingListItemTypeConverter.class, de.raldetec.app.data.shoppinglist.ShoppingListItemType.class);

  public final static io.objectbox.Property<ShoppingListItem> section = new io.objectbox.Property<>(__INSTANCE, 3, 13, int.class, "section", false, "section", de.raldetec.app.data.shoppinglist.ShoppingListSectionConverter.class, de.raldetec.app.data.shoppinglist.ShoppingListSection.class);

  public final static io.objectbox.Property<ShoppingListItem> name = new io.objectbox.Property<>(__INSTANCE, 4, 3, String.class, "name");

  public final static io.objectbox.Property<ShoppingListItem> quantity = new io.objectbox.Property<>(__INSTANCE, 5, 4, double.class, "quantity");

  public final static io.objectbox.Property<ShoppingListItem> unit = new io.objectbox.Property<>(__INSTANCE, 6, 5, String.class, "unit");

  /**
   * ingredientId, offerId and couponId use Integer and so can be null, while categoryId uses int.
   */
  public final static io.objectbox.Property<ShoppingListItem> ingredientId = new io.objectbox.Property<>(__INSTANCE, 7, 6, Integer.class, "ingredientId");

  public final static io.objectbox.Property<ShoppingListItem> categoryId = new io.objectbox.Property<>(__INSTANCE, 8, 7, int.class, "categoryId");

  public final static io.objectbox.Property<ShoppingListItem> recipeName = new io.objectbox.Property<>(__INSTANCE, 9, 8, String.class, "recipeName");

  public final static io.objectbox.Property<ShoppingListItem> recipeId = new io.objectbox.Property<>(__INSTANCE, 10, 9, String.class, "recipeId");

  public final static io.objectbox.Property<ShoppingListItem> offerId = new io.objectbox.Property<>(__INSTANCE, 11, 10, Integer.class, "offerId");

  public final static io.objectbox.Property<ShoppingListItem> couponId = new io.objectbox.Property<>(__INSTANCE, 12, 11, Integer.class, "couponId");

  /**
   * The order follows the second Property argument, from 0 to 12. The array is shared, so changing
   * it changes what getAllProperties returns to every caller.
   */
  public final static io.objectbox.Property[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    uniqueId,
    type,
    section,
    name,
    quantity,
    unit,
    ingredientId,
    categoryId,
    recipeName,
    recipeId,
    offerId,
    couponId
  };

  public final static io.objectbox.Property __ID_PROPERTY = id;

  @Override
  public java.lang.Class<ShoppingListItem> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public java.lang.String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public java.lang.String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public io.objectbox.Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<ShoppingListItem> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.internal.CursorFactory<ShoppingListItem> getCursorFactory() {
    return __CURSOR_FACTORY;
  }
  
  @Internal
  static final class ShoppingListItemIdGetter implements io.objectbox.internal.IdGetter<ShoppingListItem> {
    @Override
    public long getId(ShoppingListItem object) {
      return object.getId();
    }
  }

}
