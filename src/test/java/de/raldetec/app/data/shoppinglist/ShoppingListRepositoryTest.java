/*
 * Checks that ShoppingListRepository, backed by a real ObjectBox store, merges a search item added
 * twice into one generic item in the open section with quantity two. A fresh store is opened in a
 * per-test temporary folder before each test and closed after it, so no data passes between tests.
 */
package de.raldetec.app.data.shoppinglist;

import static org.junit.Assert.assertEquals;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import io.objectbox.BoxStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;

/** Robolectric's class loader, as the app-start tests: ObjectBox's native library loads into one class loader per JVM. */
@RunWith(RobolectricTestRunner.class)
@Category(BoxStore.class)
public class ShoppingListRepositoryTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private BoxStore boxStore;

    @Before
    public void openStore() throws Exception {
        // Each test gets its own directory from the TemporaryFolder rule, which deletes it once
        // the test is done.
        boxStore = MyObjectBox.builder().directory(folder.newFolder("objectbox")).build();
    }

    @After
    public void closeStore() {
        // Guards the case where openStore threw before boxStore was assigned.
        if (boxStore != null) {
            boxStore.close();
        }
    }

    @Test
    public void storesAndReadsAnItem() {
        // The preferences source fails on any call, so the test also shows that adding and reading
        // items never touches preferences.
        GlobalPreferencesDataSource unused = (GlobalPreferencesDataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GlobalPreferencesDataSource.class}, (proxy, method, args) -> {
                    throw new AssertionError("not used: " + method.getName());
                });
        ShoppingListRepository repository = new ShoppingListRepository(boxStore, unused);
        ShoppingListSearchItem milk = new ShoppingListSearchItem("Milch", 4);

        // The same search item is added twice. The assertions below show the second add raises the
        // existing item's quantity to 2.0 instead of storing a second item.
        repository.addSearchItemToShoppingList(milk).blockingAwait();
        repository.addSearchItemToShoppingList(milk).blockingAwait();

        List<ShoppingListItem> items = repository.getAllItems().blockingFirst();
        assertEquals(1, items.size());
        ShoppingListItem item = items.get(0);
        assertEquals("Milch", item.getName());
        assertEquals(2.0, item.getQuantity(), 0.0);
        assertEquals(ShoppingListItemType.GENERIC_ITEM, item.getType());
        assertEquals(ShoppingListSection.OPEN_PRODUCTS, item.getSection());
        // Counting for 4, the number the search item was built with, finds the one merged item.
        assertEquals(1, repository.shoppingListItemsCount(4));
    }
}
