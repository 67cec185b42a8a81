/*
 * Builds the ObjectBox schema for the two shopping list entities and returns a store builder that
 * knows both entity types. builder() passes the serialized model from getModel() to
 * BoxStoreBuilder and then registers each entity's info object. The entity, property and index ids
 * written here must match the ids held by ShoppingListItem_ and ShoppingListTypeAheadItem_.
 */
package de.raldetec.app.data.shoppinglist;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    // Each entity in the model gets its info object registered, and that object supplies the
    // cursor factory the store uses for the entity.
    builder.entity(ShoppingListTypeAheadItem_.__INSTANCE);
    builder.entity(ShoppingListItem_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last entity id and uid repeat those of ShoppingListTypeAheadItem (entity 2), the highest
    // entity id in the model. The last index id likewise repeats the index attached to that
    // entity's name property.
    modelBuilder.lastEntityId(2, 23093244411144525L);
    modelBuilder.lastIndexId(1, 8173597389765105752L);
    modelBuilder.lastRelationId(0, 0L);

    // ShoppingListTypeAheadItem
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShoppingListTypeAheadItem");
    // lastPropertyId names property 3, categoryId, which is the highest property id of this
    // entity.
    entityBuilder.id(2, 23093244411144525L).lastPropertyId(3, 8533221857724197344L);
    entityBuilder.property("id", 6).id(1, 1550604779578829660L).flags(1);
    entityBuilder.property("name", 9).id(2, 8165335444232609542L).flags(8).indexId(1, 8173597389765105752L);
    entityBuilder.property("categoryId", 5).id(3, 8533221857724197344L).flags(4);
    entityBuilder.entityDone();

    // ShoppingListItem
    entityBuilder = modelBuilder.entity("ShoppingListItem");
    // Property ids here do not follow declaration order: uniqueId is 12 and section is 13, so
    // lastPropertyId points at section as the highest.
    entityBuilder.id(1, 8249485652115952380L).lastPropertyId(13, 3076072713258605623L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 1584191657667811382L).flags(1);
    entityBuilder.property("uniqueId", 9).id(12, 5496936365065155566L);
    entityBuilder.property("type", 5).id(2, 5130414238976496797L).flags(2);
    entityBuilder.property("section", 5).id(13, 3076072713258605623L).flags(2);
    entityBuilder.property("name", 9).id(3, 4897055628385706654L);
    entityBuilder.property("quantity", 8).id(4, 4747226313784584464L).flags(4);
    entityBuilder.property("unit", 9).id(5, 3870235712401373984L);
    entityBuilder.property("ingredientId", 5).id(6, 8930055050030989537L).flags(2);
    entityBuilder.property("categoryId", 5).id(7, 7687961392701135690L).flags(4);
    entityBuilder.property("recipeName", 9).id(8, 46486031843364168L);
    entityBuilder.property("recipeId", 9).id(9, 4528294317492132564L);
    entityBuilder.property("offerId", 5).id(10, 348001973132594401L).flags(2);
    entityBuilder.property("couponId", 5).id(11, 648098495608210158L).flags(2);
    entityBuilder.entityDone();

    return modelBuilder.build();
  }
}
