/*
 * Describes ShoppingListTypeAheadItem to ObjectBox: its names, entity id 2, three properties, an
 * id reader and the cursor factory. All parts are static, and the interface methods return them
 * unchanged, so the cursor and the store share the same instances.
 */
package de.raldetec.app.data.shoppinglist;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;

public final class ShoppingListTypeAheadItem_ implements EntityInfo<ShoppingListTypeAheadItem> {

  public static final java.lang.String __DB_NAME = "ShoppingListTypeAheadItem";

  /**
   * This matches entity id 2 in MyObjectBox, which is also the model's last entity id.
   */
  public static final int __ENTITY_ID = 2;

  public static final java.lang.String __ENTITY_NAME = "ShoppingListTypeAheadItem";

  public static final java.lang.Class<ShoppingListTypeAheadItem> __ENTITY_CLASS = ShoppingListTypeAheadItem.class;

  public static final io.objectbox.internal.CursorFactory<ShoppingListTypeAheadItem> __CURSOR_FACTORY = new ShoppingListTypeAheadItemCursor.Factory();
  
  @Internal
  static final ShoppingListTypeAheadItemIdGetter __ID_GETTER = new ShoppingListTypeAheadItemIdGetter();

  /**
   * This field must stay above the Property fields, which pass __INSTANCE and would receive null
   * if it were initialized after them.
   */
  public final static ShoppingListTypeAheadItem_ __INSTANCE = new ShoppingListTypeAheadItem_();

  /**
   * The third argument is the model property id (1 for id, 2 for name, 3 for categoryId), and the
   * second is the position in __ALL_PROPERTIES.
   */
  public final static io.objectbox.Property<ShoppingListTypeAheadItem> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static io.objectbox.Property<ShoppingListTypeAheadItem> name = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");

  /**
   * categoryId is an int, so ShoppingListTypeAheadItemCursor writes it without a null check.
   */
  public final static io.objectbox.Property<ShoppingListTypeAheadItem> categoryId = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "categoryId");

  public final static io.objectbox.Property[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    name,
    categoryId
  };

  public final static io.objectbox.Property __ID_PROPERTY = id;

  @Override
  public java.lang.Class<ShoppingListTypeAheadItem> getEntityClass() {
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
  public io.objectbox.internal.IdGetter<ShoppingListTypeAheadItem> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.internal.CursorFactory<ShoppingListTypeAheadItem> getCursorFactory() {
    return __CURSOR_FACTORY;
  }
  
  @Internal
  static final class ShoppingListTypeAheadItemIdGetter implements io.objectbox.internal.IdGetter<ShoppingListTypeAheadItem> {
    @Override
    public long getId(ShoppingListTypeAheadItem object) {
      return object.getId();
    }
  }

}
