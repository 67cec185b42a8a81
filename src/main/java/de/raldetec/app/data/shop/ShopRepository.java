/*
 * Supplies Shop objects from three layers in turn: the in-memory shopCache keyed by shop id, the
 * rows of the local shop table, and the Sdk. Any shop the Sdk returns is cached and merged into
 * the table. A RetailerShopNotFoundException from an Sdk lookup deletes the stored row. Location
 * updates are turned into at most one NEAREST DbShop per update by querying with the brand's
 * filter. shopCache is shared by query results, id lookups and refreshShops, which empties it
 * before fetching every stored shop again.
 */
package de.raldetec.app.data.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.google.android.gms.location.LocationRequest;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.usecases.DeleteShopUseCase;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.util.AppPermission;
import de.raldetec.app.util.PermissionUtil;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.rest.RetailerShopNotFoundException;
import de.raldetec.data.settings.AppBrand;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.DatabaseException;
import de.raldetec.database.DatabaseManager;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.ShopList;
import de.raldetec.database.entity.ShopTable;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.Shop;
import de.raldetec.sdk.vp.AppFilter;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.Lists;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public class ShopRepository implements ShopDataSource {

    private static final String TAG = "shopRespository";

    /** 5 * 1000 = 5 seconds */
    private static final int FASTEST_INTERVAL = 5000;
    /** 10 * 1000 = 10 seconds */
    private static final int INTERVAL = 10000;

    private final Context context;
    private final Sdk sdk;
    private final DatabaseManager databaseManager;
    private final LocationSource locationSource;
    private final SettingsDataSource settingsDataSource;
    private final ErrorDataSource errorDataSource;
    private final UserDataSource userDataSource;

    /**
     * Filled by every successful query and Sdk lookup; append replaces an entry whose id is
     * already present, so the newest server copy wins.
     */
    final SparseArrayCompat<Shop> shopCache = new SparseArrayCompat<>();
    /**
     * -1 means the Madagascar shop has not been resolved yet; loadMadagascarShop stores the id
     * after its first successful query.
     */
    private int madagascarShopId = -1;

    ShopRepository(
        Context context,
        Sdk sdk,
        DatabaseManager databaseManager,
        LocationSource locationSource,
        SettingsDataSource settingsDataSource,
        UserDataSource userDataSource,
        ErrorDataSource errorDataSource
    ) {
        this.sdk = sdk;
        this.context = context;
        this.locationSource = locationSource;
        this.databaseManager = databaseManager;
        this.settingsDataSource = settingsDataSource;
        this.userDataSource = userDataSource;
        this.errorDataSource = errorDataSource;

        // Each repository starts with no NEAREST rows in the table; observeNearestShop is what
        // produces new ones from location updates.
        databaseManager.getShopTable().deleteNearestShops();
    }

    /**
     * @param shopId the {@link Shop} id
     *
     * @return {@link Single} for {@link Shop}
     */
    @Override
    public Single<Shop> singleShopById(int shopId) {
        final Shop fromCache = shopCache.get(shopId);
        if (fromCache != null) {
            return Single.just(fromCache);
        }

        // Falls back to the Sdk only when no stored row has this id; Maybe.create is lazy, so the
        // Sdk call runs only if the database step ends empty, and toSingle turns a still-empty
        // result into a NoSuchElementException.
        return shopsFromDatabase().flatMap(Observable::fromIterable)
            .filter(shop -> shop.shopId == shopId)
            .firstElement()
            .map(DbShop::toShop)
            .switchIfEmpty(maybeShopFromSdkById(shopId))
            .toSingle();
    }

    /**
     * @param location  the {@link Location}
     * @param query     the search terms
     * @param filter    the filter see {@link AppFilter}
     *
     * @return {@link Single} for said Shops
     */
    @Override
    public Single<List<Shop>> singleShopListQuery(
        final @Nullable Location location,
        final @Nullable String query,
        final AppFilter filter
    ) {
        return Single.create(emitter -> sdk.queryShops(location, query, filter, new Callback<List<Shop>>() {
            @Override
            public void onError(final Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onSuccess(final List<Shop> shopList) {
                // Results are cached before they are emitted, so a later singleShopById for any
                // returned id is answered from memory.
                Lists.forEach(shopList, shop -> shopCache.append(shop.id, shop));
                emitter.onSuccess(shopList);
            }
        }));
    }

    @SuppressLint("MissingPermission")
    @Override
    public Observable<DbShop> observeNearestShop() {
        // Balanced-power updates every 10 seconds, accepted at most every 5 seconds.
        final LocationRequest locationRequest = LocationRequest.create()
            .setInterval(INTERVAL)
            .setFastestInterval(FASTEST_INTERVAL)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // Without location permission, stale NEAREST rows are cleared and the stream completes
        // without emitting.
        if (!PermissionUtil.hasPermission(context, AppPermission.LOCATION)) {
            databaseManager.getShopTable().deleteNearestShops();
            return Observable.empty();
        }

        // distinctUntilChanged skips a repeated location value, and concatMap runs one shop query
        // at a time, so nearest shops are emitted in the order their locations arrived.
        return locationSource
            .updates(locationRequest)
            .distinctUntilChanged()
            .concatMap(this::onLocationChanged);
    }

    /**
     * The cache is cleared when this method is called, not when the Completable is subscribed; the
     * Completable then asks the Sdk for every stored shop id, which refills the cache and merges
     * each answer into the table, and any Sdk error fails the whole refresh.
     */
    @Override
    public Completable refreshShops() {
        // first clear cache to fetch the fresh data
        shopCache.clear();
        // start refresh
        return Completable.fromObservable(shopsFromDatabase().flatMap(Observable::fromIterable).map(DbShop::toShop).flatMapMaybe(shop -> {
            return maybeShopFromSdkById(shop.id);
        }));
    }

    @Override
    public Single<Shop> loadMadagascarShop() {
        // get from memory
        if (madagascarShopId != -1) {
            // The id alone is not enough, because refreshShops can empty the cache; in that case
            // the query below runs again.
            final Shop fromCache = shopCache.get(madagascarShopId);
            if (fromCache != null) {
                return Single.just(fromCache);
            }
        }

        Location location = new Location("");
        location.setLatitude(-10.5266906);
        location.setLongitude(105.6729576);

        // Beta builds search with a fixed query and no location, other builds with the fixed
        // coordinates above; both use the MADAGASCAR filter, take the first result and remember
        // its id.
        if (CoreUtils.isBeta(context)) {
            return singleShopListQuery(null, "22297", AppFilter.MADAGASCAR)
                .map(Lists::first)
                .doAfterSuccess(shop -> madagascarShopId = shop.id);
        } else {
            return singleShopListQuery(location, null, AppFilter.MADAGASCAR)
                .map(Lists::first)
                .doAfterSuccess(shop -> madagascarShopId = shop.id);
        }
    }

    private Observable<DbShop> onLocationChanged(@Nullable Location location) {
        // The query uses the filter for the current app brand, and its results also land in
        // shopCache.
        return singleShopListQuery(location, null, getAppFilter()).flatMapObservable(ShopRepository::onShopsLoaded);
    }

    /**
     * A null or empty list completes without emitting; otherwise only the first shop is emitted,
     * as a NEAREST DbShop marked not active.
     */
    private static Observable<DbShop> onShopsLoaded(@Nullable List<Shop> shops) {
        return Observable.create(emitter -> {
            if (shops == null || shops.isEmpty()) {
                emitter.onComplete();
                return;
            }

            Shop firstShop = Lists.first(shops);

            DbShop nearestShop = new DbShop.Builder(firstShop, DbShop.Type.NEAREST, false).build();
            emitter.onNext(nearestShop);
            emitter.onComplete();
        });
    }

    @NonNull
    private Maybe<Shop> maybeShopFromSdkById(final int shopId) {
        return Maybe.create(emitter -> sdk.findShopById(shopId, new Callback<Shop>() {
            @Override
            public void onError(final Throwable throwable) {
                // A shop the server no longer knows is removed from the table before the error is
                // passed on.
                if (throwable instanceof RetailerShopNotFoundException) {
                    deleteShopFromDatabase(shopId);
                }

                emitter.onError(throwable);
            }

            @Override
            public void onSuccess(final @Nullable Shop shop) {
                if (shop != null) {
                    shopCache.append(shop.id, shop);
                    // Keeps the stored row in step with the server copy and can trigger a user
                    // reload.
                    updateShopInDatabase(shop);
                }

                emitter.onSuccess(shop);
            }
        }));
    }

    @NonNull
    private AppFilter getAppFilter() {
        AppBrand brand = settingsDataSource.getAppBrand();

        // GENUSS and MARKTKAUF map to their own filter; any other brand gives NONE.
        AppFilter filter = AppFilter.NONE;
        filter = brand == AppBrand.GENUSS ? AppFilter.GENUSS : filter;
        filter = (brand == AppBrand.MARKTKAUF) ? AppFilter.MARKTKAUF : filter;

        return filter;
    }

    final void updateShopInDatabase(Shop shopFromServer) {
        // we attempt to find the shop and update it
        ShopTable shopTable = databaseManager.getShopTable();
        ShopList shops = shopTable.getShops();

        // the user is only reloaded when a stored shop actually changed
        boolean changed = false;
        // Every row with a matching shopId is handled, not just the first.
        for (DbShop shop: shops) {
            if (shop.shopId == shopFromServer.id) {

                try {
                    // 1. Create Dbshop from server data and extract local only informations
                    boolean active = shop.isActive;
                    DbShop.Type type = shop.type;

                    // 2. Then we merge this with the local DB
                    DbShop objectToPersist = new DbShop.Builder(shopFromServer, type, active).build();

                    // For the GENUSS brand, a shop that is no longer a Genuss participant is
                    // reported as not found and deleted instead of merged.
                    if (settingsDataSource.getAppBrand() == AppBrand.GENUSS) {
                        if (objectToPersist.isGenussParticipant) {
                            shopTable.merge(objectToPersist);
                        } else {
                            errorDataSource.errorOccurred(new RetailerShopNotFoundException());
                            new DeleteShopUseCase(databaseManager, userDataSource, sdk).invoke(Collections.singletonList(objectToPersist));
                        }
                    } else {
                        shopTable.merge(objectToPersist);
                    }

                    // if we have a difference we notify
                    if (!shop.equals(objectToPersist)) {
                        changed = true;
                    }
                } catch (DatabaseException e) {
                    // A DatabaseException only affects this row; the loop goes on with the next
                    // one.
                    e.printStackTrace();
                }
            }
        }

        // in this case we trigger user update
        if (changed) {
            // The user is reloaded once after the loop, however many rows changed.
            userDataSource.loadLocalUser(true);
        }
    }

    final void deleteShopFromDatabase(int shopId) {
        Log.d(TAG, "Search and destroy Shop in DB: " + shopId);
        // we attempt to find the shop and remove it
        ShopTable shopTable = databaseManager.getShopTable();
        ShopList shops = shopTable.getShops();
        // Only the first row with this id is deleted, through DeleteShopUseCase, which also
        // receives the user data source and the Sdk.
        for (DbShop shop: shops) {
            if (shop.shopId == shopId) {
                new DeleteShopUseCase(databaseManager, userDataSource, sdk).invoke(Collections.singletonList(shop));
                break;
            }
        }
    }

    private Observable<ShopList> shopsFromDatabase() {
        // The table is read when a subscriber subscribes, not when this method is called, so each
        // subscription sees the current rows as one list.
        return Observable.create(emitter -> {
            ShopTable shopTable = databaseManager.getShopTable();
            ShopList shops = shopTable.getShops();
            emitter.onNext(shops);
            emitter.onComplete();
        });
    }
}
