/*
 * Drives an offer list screen: it resolves the active shop, loads that shop's handout and pages of
 * offers, groups the offers by category and gives the view a flat list of header, offer and button
 * items. Loading runs from loadData through loadHandout and loadOffers into update, which merges
 * each page into offerList and calls generateList; generateList then either requests another page
 * itself or renders. offerList, offerCategories, handout and lastCategory are shared state that
 * persists across loads. onCreate starts the first load, and onDestroy disposes every subscription
 * held in compositeDisposable.
 */
package de.raldetec.app.ui.offer;

import android.content.Context;
import android.util.Pair;

import com.bumptech.glide.Glide;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.shoppinglist.DataClassesKt;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListItem;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.ButtonItem;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter;
import de.raldetec.data.rest.NetworkException;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.Handout;
import de.raldetec.sdk.Offer;
import de.raldetec.sdk.OfferList;
import de.raldetec.sdk.data.OfferDataSource;
import de.raldetec.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

public class OfferListPresenter implements OfferListContract.Presenter
{
	/**
	 * Number of offers a collapsed category shows; a category with more offers also gets a
	 * show-more/show-less button.
	 */
	private static final int MAX_START_OFFERS = 5;
	/**
	 * Orders offers by ascending category id; Collections.sort is stable, so offers of one
	 * category keep their order in the merged list.
	 */
	private static final Comparator<Offer> OFFER_COMPARATOR = (o1, o2) ->
	{
		return Integer.compare(o1.getCategory().getId(), o2.getCategory().getId());
	};


	/**
	 * Groups the offers of one category. Containers stay in offerCategories across rebuilds, so
	 * their offers and collapsed state survive reloads and button toggles. Each container starts
	 * collapsed.
	 */
	public static class CategoryContainer
	{
		private final List<Offer> offers = new ArrayList<>(0);
		private boolean collapsed = true;

		private final Offer.Category category;

		CategoryContainer(Offer.Category category)
		{
			this.category = category;
		}

		public List<Offer> getOffers()
		{
			return offers;
		}

		boolean isCollapsed()
		{
			return collapsed;
		}

		/**
		 * The scan compares ids, so passing the same merged offer list through generateList again
		 * adds nothing twice.
		 */
		void addOffer(Offer offer)
		{
			// filter out duplicates
			for (Offer child : offers)
			{
				if (child.getId() == offer.getId())
				{
					return;
				}
			}
			offers.add(offer);
		}

		public Offer.Category getCategory()
		{
			return category;
		}

		void toggleCollapsed()
		{
			collapsed = !collapsed;
		}
	}


	@Inject
	OfferDataSource offerDataSource;

	@Inject
	UserDataSource userDataSource;

	@Inject
	protected ShoppingListDataSource shoppingListDataSource;

	@Inject
	ErrorDataSource errorDataSource;

	@Inject
	AnalyticsManager analyticsManager;

	@Inject
	public SettingsDataSource settingsDataSource;

	/**
	 * Starts true so the first load is attempted; update later sets it from the merged list's
	 * hasMoreElements.
	 */
	private final AtomicBoolean hasMoreContent = new AtomicBoolean(true);

	/**
	 * All offers loaded so far, merged page by page in update. It is null until the first page
	 * arrives, which makes loadOffers request offset 0.
	 */
	protected OfferList offerList;

	private final List<CategoryContainer> offerCategories = new ArrayList<>(0);
	private final Observable<DbShop> activeShop;
	protected final OfferListContract.View view;
	protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
	protected Handout handout;
	private final ShoppingListCountPresenter listCountPresenter;


	/**
	 * Last category container before the latest page request. It is set in loadOffers and compared
	 * in moreOfferToLoadInCategory.
	 */
	private CategoryContainer lastCategory;
	protected final Context context;

	public OfferListPresenter(Context context, OfferListContract.View view)
	{
		this.context = context;
		this.view = view;

		BaseApplication.getDataComponent().inject(this);


		// Each subscription reads the stored active shop. If none is stored, it shows the NO_SHOP
		// empty state, waits for the first shop the user data source emits, and clears the loading
		// flag when that wait ends.
		activeShop = userDataSource.getActiveShop()
		                           .toObservable()
		                           .switchIfEmpty(userDataSource.observeActiveShop()
		                                                        .observeOn(AndroidSchedulers.mainThread())
		                                                        .doOnSubscribe(ignored -> view.showEmptyState(OfferListContract.Reason.NO_SHOP))
		                                                        .firstElement()
		                                                        .toObservable()
		                                                        .doFinally(() -> view.setIsLoading(false)));

		listCountPresenter = new ShoppingListCountPresenter(view);
	}

	@Override
	public void onCreate()
	{
		onReload();
		listCountPresenter.onCreate();
	}


	@Override
	public void onDestroy()
	{
		// Cancels pending loads so callbacks stop reaching the view; a disposed
		// CompositeDisposable also disposes anything added to it later.
		compositeDisposable.dispose();
		listCountPresenter.onDestroy();
	}

	@Override
	public boolean hasMoreContent()
	{
		return hasMoreContent.get();
	}

	@Override
	public void setHasMoreContent(boolean hasMoreContent)
	{
		this.hasMoreContent.set(hasMoreContent);
	}

	@Override
	public void onLoadMore()
	{
		// Sets the loading flag; generateList clears it when it renders.
		view.setIsLoading(true);
		loadData(activeShop);
	}

	@Override
	public void onReload()
	{
		// Shares the paging path, so a reload continues from the current offerList offset and
		// keeps the existing categories.
		onLoadMore();
	}

	@Override
	public void showHandout()
	{
		Disposable loadShops =
			userDataSource.getActiveShop()
			              .observeOn(AndroidSchedulers.mainThread())
			              .subscribe(view::showHandout, throwable -> LogUtil.logException(this.getClass(), throwable));
		compositeDisposable.add(loadShops);
	}

	@Override
	public void showOfferDetail(Offer offer)
	{
		view.showOfferDetail(offer);
	}

	@Override
	public void addOfferToShoppingList(Offer offer)
	{
		Disposable addOffer =
			shoppingListDataSource
			.addOfferToShoppingList(offer)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnComplete(() -> view.addOfferToShoppingList(offer))
			.subscribe(() -> {}, throwable -> LogUtil.logException(this.getClass(), throwable));
		compositeDisposable.add(addOffer);
	}

	@Override
	public void onButtonClicked(ButtonItem item)
	{
		// The payload is the container passed in generateButton, so toggling changes the shared
		// offerCategories entry.
		CategoryContainer categoryContainer = (CategoryContainer)item.getPayload();
		categoryContainer.toggleCollapsed();

		Disposable regenerate =
			userDataSource.getActiveShop()
			              .observeOn(AndroidSchedulers.mainThread())
			              .subscribe(dbShop -> this.generateList(dbShop, false));
		compositeDisposable.add(regenerate);
	}

	protected void generateList(DbShop shop, boolean hasNewOffers)
	{
		List<BaseDataSourceItem> items = new ArrayList<>(0);

		// The shop header and handout item appear only after a handout has loaded; with a null
		// handout the list starts at the first category.
		if (handout != null)
		{
			items.add(new OfferShopHeaderItem(shop));
			items.add(new OfferHandoutItem(this, shop, handout));
		}

		boolean isShoppingListFeatureSupported = settingsDataSource.isFeatureSupported(Feature.SHOPPING_LIST);

		if (offerList != null && !offerList.getOffers().isEmpty())
		{
			// Offers go into the persistent containers; new categories are appended after earlier
			// ones, in the order they first appear in the sorted list.
			for (Offer offer : offerList.getOffers())
			{
				Offer.Category category = offer.getCategory();

				CategoryContainer categoryItem = null;
				for (CategoryContainer container : offerCategories)
				{
					if (container.getCategory().getId() == category.getId())
					{
						categoryItem = container;
						break;
					}
				}

				if (categoryItem == null)
				{
					categoryItem = new CategoryContainer(category);
					offerCategories.add(categoryItem);
				}

				categoryItem.addOffer(offer);
			}

			for (CategoryContainer categoryContainer : offerCategories)
			{
				items.add(new OfferHeaderItem(categoryContainer.getCategory().getName()));
				for (Offer offer : categoryContainer.getOffers())
				{
					// For a collapsed container this stops at the offer whose position reaches
					// MAX_START_OFFERS; an expanded container shows all its offers. Example: 8
					// offers, collapsed, shows positions 0 to 4 and then a button.
					if (categoryContainer.isCollapsed() && (!categoryContainer.isCollapsed() || categoryContainer.offers.indexOf(offer) >= MAX_START_OFFERS))
					{
						break;
					}

					items.add(new OfferItem(this, offer, isShoppingListFeatureSupported, 0));
				}

				// The button is added in both states; generateButton picks its label from the
				// current state.
				if (categoryContainer.offers.size() > MAX_START_OFFERS)
				{
					items.add(generateButton(categoryContainer));
				}
			}
		}

		// Fetches the next page instead of rendering while the server reports more, the last page
		// added offers, and that page did not start a new trailing category. The result loops back
		// through update into this method.
		if (hasMoreContent() && moreOfferToLoadInCategory() && hasNewOffers)
		{
			compositeDisposable.add(loadOffers(shop)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(shopOfferListPair -> update(shopOfferListPair.first, shopOfferListPair.second),
							this::handleException));
		}
		else
		{
			if (items.isEmpty())
			{
				view.showEmptyState(OfferListContract.Reason.NO_OFFERS);
			}
			else
			{
				// combineLatest emits again whenever the shopping list changes, so offer counts
				// stay current while this subscription lives.
				Observable<List<ShoppingListItem>> allShoppingListItems = shoppingListDataSource.getAllItems();
				Disposable d = combineOffersAndShoppingList(
						Observable.just(items),
						allShoppingListItems
				).subscribe(view::setData);

				compositeDisposable.add(d);
			}

			// Cleared only after a render or an empty state, so the indicator stays up during
			// automatic paging.
			view.setIsLoading(false);
		}
	}

	/**
	 * Replaces each OfferItem with a new one that carries the quantity of the shopping list entry
	 * whose unique id equals DataClassesKt.offerId(offer), or 0 if there is none. Other items pass
	 * through. The list from offersItems is changed in place and reused on every emission.
	 */
	protected Observable<List<BaseDataSourceItem>> combineOffersAndShoppingList(
			Observable<List<BaseDataSourceItem>> offersItems,
			Observable<List<ShoppingListItem>> allShoppingListItems) {
		return Observable
				.combineLatest(
						offersItems, allShoppingListItems,
						(baseDataSourceItems, shoppingListItems) -> {
							for (int i = 0; i < baseDataSourceItems.size(); i++) {
								BaseDataSourceItem item = baseDataSourceItems.get(i);

								if (item instanceof OfferItem) {
									OfferItem offerItem = (OfferItem) item;
									boolean isShoppingListFeatureSupported = offerItem.isAddToShoppingCard();
									Offer offer = offerItem.getPayload();
									boolean isSetInShoppingList = false;

									for (ShoppingListItem shoppingListItem : shoppingListItems) {
										String shoppingListItemId = shoppingListItem.getUniqueId();
										isSetInShoppingList = DataClassesKt.offerId(offer).equals(shoppingListItemId);

										if (isSetInShoppingList) {
											// The quantity is truncated to an int for the counter.
											int shoppingListItemCount = (int) shoppingListItem.getQuantity();
											baseDataSourceItems.set(i, new OfferItem(this, offer, isShoppingListFeatureSupported, shoppingListItemCount));
											break;
										}
									}

									// Resets the count to 0 when the entry is gone, because the
									// reused list may still hold a count from an earlier emission.
									if (!isSetInShoppingList) {
										baseDataSourceItems.set(i, new OfferItem(this, offer, isShoppingListFeatureSupported, 0));
									}
								}
							}

							return baseDataSourceItems;
						})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * For each shop: load the handout, clear Glide caches if the handout changed, then fetch one
	 * page of offers and pass it to update. concatMap handles the shops one after another.
	 */
	private void loadData(Observable<DbShop> shops)
	{
		Disposable loadShops =
			shops.observeOn(AndroidSchedulers.mainThread())
			     .flatMap(this::loadHandout)
			     .observeOn(Schedulers.io())
			     .doOnNext(shopHandoutPair ->
			               {
				               // Glide's disk cache must be cleared off the main thread and its
				               // memory cache on it, hence the two thread hops. The changed flag
				               // is reset only after both caches are cleared.
				               if (offerDataSource.hasHandoutChanged(shopHandoutPair.first, shopHandoutPair.second))
				               {
					               Glide.get(context).clearDiskCache();
				               }
			               })
			     .observeOn(AndroidSchedulers.mainThread())
			     .doOnNext(shopHandoutPair ->
			               {
				               if (offerDataSource.hasHandoutChanged(shopHandoutPair.first, shopHandoutPair.second))
				               {
					               Glide.get(context).clearMemory();
					               offerDataSource.setHandoutChanged(shopHandoutPair.first, shopHandoutPair.second);
				               }
			               })
			     .onErrorResumeNext((Throwable throwable) -> shops.take(1)
			                                          .map(shop -> Pair.create(shop, (Handout) null))
			                                          .observeOn(AndroidSchedulers.mainThread()))
			     .concatMap(handoutPair ->
			                {
				                return loadOffers(handoutPair.first)
						                .observeOn(AndroidSchedulers.mainThread())
						                .map(shopOfferListPair -> Pair.create(shopOfferListPair.first, shopOfferListPair.second));
			                })
			     .subscribe(shopOfferListPair -> update(shopOfferListPair.first, shopOfferListPair.second),
			                this::handleException);
		compositeDisposable.add(loadShops);
	}

	private Observable<Pair<DbShop, Handout>> loadHandout(DbShop shop)
	{
		// Without an ILN, this shows the empty state and emits nothing, so no offers are requested
		// for the shop.
		if (shop.iln == null)
		{
			view.showEmptyState(OfferListContract.Reason.NO_OFFERS);
			return Observable.empty();
		}

		// The handout is fetched once per presenter and cached in the field; later loads reuse it.
		if (handout != null)
		{
			return Observable.just(Pair.create(shop, handout));
		}
		else
		{
			return offerDataSource.getHandout(shop.iln)
			                      .observeOn(AndroidSchedulers.mainThread())
			                      .map(handout -> {
				                      this.handout = handout;
				                      return Pair.create(shop, handout);
			                      });
		}
	}

	private void handleException(Throwable throwable)
	{
		// Connection failures and other errors are reported through errorDataSource with different
		// codes; a 404 means there are no offers and shows the empty state instead.
		if (throwable instanceof UnknownHostException || throwable instanceof ConnectException)
		{
			errorDataSource.errorOccurred(NetworkException.create(0));
		}
		else if (throwable instanceof HttpException && ((HttpException)throwable).code() == 404)
		{
			view.showEmptyState(OfferListContract.Reason.NO_OFFERS);
		}
		else
		{
			errorDataSource.errorOccurred(NetworkException.create(404));
		}
	}

	private Observable<Pair<DbShop, OfferList>> loadOffers(DbShop shop)
	{
		// Without an ILN no offers can be requested for the shop
		if (shop.iln == null)
		{
			view.showEmptyState(OfferListContract.Reason.NO_OFFERS);
			return Observable.empty();
		}

		// Snapshot of the last container before this page; it is used after the page arrives to
		// tell whether the page opened a new category.
		lastCategory = null;
		if (!offerCategories.isEmpty())
		{
			lastCategory = offerCategories.get(offerCategories.size() - 1);
		}
		return offerDataSource
				.getOffers(shop.iln, offerList != null ? offerList.getNextOffset() : 0)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError(throwable -> {
					if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404) {
						OfferList emptyOfferList = new OfferList();
						update(shop, emptyOfferList);
					} else {
						errorDataSource.errorOccurred(NetworkException.create(0));
					}
				})
				.map(offers -> Pair.create(shop, offers));
	}

	private void update(DbShop shop, OfferList offerList)
	{
		// Captured before merging, because after addAll the incoming list also holds the older
		// offers.
		boolean hasNewOffers = !offerList.getOffers().isEmpty();

		if (this.offerList == null)
		{
			this.offerList = offerList;
		}
		else
		{
			// New offers come first and the older ones follow; the sort below then regroups them
			// by category. Example: old [A1, B1] plus new [A2] gives [A2, A1, B1].
			offerList.getOffers().addAll(this.offerList.getOffers());
			this.offerList = new OfferList(offerList);
		}

		// This is the merged list, so it is empty only when no page has had offers; hasMoreContent
		// then keeps its previous value.
		if (!offerList.getOffers().isEmpty())
		{
			Collections.sort(this.offerList.getOffers(), OFFER_COMPARATOR);
			setHasMoreContent(this.offerList.hasMoreElements());
		}

		generateList(shop, hasNewOffers);
	}

	private boolean moreOfferToLoadInCategory()
	{
		// True when categories exist and either no snapshot was taken or the last container is
		// still the one from before the page, so the last category may continue on the next page.
		return !offerCategories.isEmpty() && (lastCategory == null || lastCategory == offerCategories.get(offerCategories.size() - 1));
	}

	private ButtonItem<CategoryContainer> generateButton(CategoryContainer categoryContainer)
	{
		// Shows "show more" while collapsed and "show less" while expanded.
		return new ButtonItem<>(context.getString(categoryContainer.collapsed ? R.string.Button_ShowMore : R.string.Button_ShowLess), this, categoryContainer, true);
	}

	@Override
	public void trackScreen(@NotNull Page page, @NotNull Dimension... dimensions)
	{
		// Only the page is tracked; the dimensions are ignored.
		analyticsManager.trackScreen(page);
	}

	@NotNull
	@Override
	public CompositeDisposable getCompositeDisposable()
	{
		return compositeDisposable;
	}
}
