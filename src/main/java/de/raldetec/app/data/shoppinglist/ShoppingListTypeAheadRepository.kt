/*
 * Seeds an ObjectBox box of type-ahead entries from a semicolon-separated asset, but only while
 * the box is empty, and answers search input with matching entries as a sorted Rx Single.
 * exportCsvToBoxStore calls loadProducts to get a map from name to category name, then resolves
 * each category through CategoryMappingManager before storing it. getTypeAheadFor normalizes the
 * input's case, queries names containing every word, maps the hits to search items and sorts them
 * on the io scheduler. addGenericTypeAhead runs that same search and stores the name only when
 * nothing matched.
 */
package de.raldetec.app.data.shoppinglist

import android.content.Context
import android.text.TextUtils
import android.util.Log

import de.raldetec.data.product.CategoryMappingManager
import de.raldetec.util.LogUtil

import io.objectbox.BoxStore
import io.objectbox.rx.RxQuery
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class ShoppingListTypeAheadRepository(typeAheadBox: BoxStore) : ShoppingListTypeAheadDataSource {

    private val typeAhead = typeAheadBox.boxFor(ShoppingListTypeAheadItem::class.java)

    companion object {

        // These are comparator results: a negative value places the left item first, a positive
        // value places the right item first.
        const val LHS_IS_LESS = -1
        const val EQUAL = 0
        const val RHS_IS_LESS = 1

        @JvmStatic
        fun exportCsvToBoxStore(context: Context, boxStore: BoxStore) {
            val typeAheadBox = boxStore.boxFor(ShoppingListTypeAheadItem::class.java)
            // Seeding runs only while the box is empty, so calling this on every start does not
            // add duplicate entries.
            if (typeAheadBox.count() == 0L) {
                val categoryMappingManager = CategoryMappingManager()
                val typeAheadMap = loadProducts(context)
                typeAheadMap.keys.forEach {
                    val categoryName = typeAheadMap[it]
                    if (categoryName != null) {
                        val categoryId = categoryMappingManager.getCategoryIdByName(categoryName)
                        // Rows whose category name has no known id are skipped, not stored.
                        if (categoryId != null) {
                            typeAheadBox.put(ShoppingListTypeAheadItem(
                                    name = it,
                                    categoryId = categoryId.toInt()))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun loadProducts(context: Context): Map<String, String> {
            val navMap = hashMapOf<String, String>()
            try {
                val inputStream = context.assets.open("export.csv")
                val line = BufferedReader(InputStreamReader(inputStream)).readLines()
                // Trailing empty fields are dropped before the size check, so "a;b;c" keeps three
                // fields, while "a;b;" becomes two fields and is discarded below.
                val list = line.map { it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() }
                val validMappings = list.filter { it.size == 3 }
                for (mapping in validMappings) {
                    val name = mapping[0]
                    val alternativeName = mapping[1]
                    val assignedCategory = mapping[2]

                    if (name.isNotEmpty()) {
                        // The name and the alternative name both point to the same category. A
                        // later row with the same key overwrites the earlier one.
                        navMap[name] = assignedCategory
                    }
                    if (alternativeName.isNotEmpty()) {
                        navMap[alternativeName] = assignedCategory
                    }
                }
            } catch (e: IOException) {
                // The file is read completely before any parsing, so an IOException leaves the
                // returned map empty.
                LogUtil.logException(ShoppingListTypeAheadRepository::class.java, e)
            }
            return navMap
        }

    }

    override fun getTypeAheadFor(input: String): Single<List<ShoppingListSearchItem>> {
        // Blank or whitespace-only input returns an empty list at once, without running a query.
        if (TextUtils.isEmpty(input.trim())) {
            return Single.just(emptyList()) // no search
        }
        val startTime = System.currentTimeMillis()
        var string = input.trim()
        // capitalize first
        val capFirst = string.subSequence(0, 1).toString()
        string = string.replaceRange(0, 1, capFirst.toUpperCase())
        if (string.length > 1) {
            val endPart = string.subSequence(1, string.length).toString()
            string = string.replaceRange(1, string.length, endPart.toLowerCase())
        }
        val stringToCompare = string


        // With spaces, every word becomes a contains condition joined by AND. For "Red apple", a
        // name must contain both "Red" and "apple".
        val query = if(string.contains(" ")){
            val builder = typeAhead.query()
            string.split(" ").forEachIndexed { index, word ->
                if(index < (string.split(" ").size - 1)) {
                    builder.contains(ShoppingListTypeAheadItem_.name, word).and()
                } else {
                    builder.contains(ShoppingListTypeAheadItem_.name, word)
                }
            }
            builder.build()
        } else {
            typeAhead.query().contains(ShoppingListTypeAheadItem_.name, string).build()
        }

        return RxQuery.single(query).flatMapObservable {
            Observable.fromIterable(it)
        }.distinct().map {
            ShoppingListSearchItem(
                    name = it.name,
                    categoryId = it.categoryId
            )
        }.toSortedList(searchItemComparator(stringToCompare)).doAfterSuccess {
            Log.d("Speed", "Search time: ${System.currentTimeMillis() - startTime} ")
        }.subscribeOn(Schedulers.io())
    }

    override fun addGenericTypeAhead(name: String): Completable {
        return Completable.fromSingle(getTypeAheadFor(name).doAfterSuccess {
            if(it.isEmpty()) {
                // The name is stored with id 0 and category 11, only when the search found no
                // matches. The put runs after the success value has been passed downstream.
                typeAhead.put(ShoppingListTypeAheadItem(0L, name, 11))
            }
        })
    }

    /**
     * Names that start with the input, ignoring case, sort before all others. When both names or
     * neither name start with the input, they are compared alphabetically, ignoring case. For
     * input "Milk", "Milk" (index 0) sorts before "Buttermilk" (index 6).
     */
    private fun searchItemComparator(stringToCompare: String): Comparator<ShoppingListSearchItem> {

        val stringCompare = stringToCompare.toLowerCase()

        return Comparator<ShoppingListSearchItem> { t1, t2 ->
            if (t1 == null) {
                RHS_IS_LESS
            } else if (t2 == null) {
                LHS_IS_LESS
            } else {
                val cleanLhs = t1.name.toLowerCase()
                val cleanRhs = t2.name.toLowerCase()
                val idxOfLhs = cleanLhs.indexOf(stringCompare, 0, true)
                val idxOfRhs = cleanRhs.indexOf(stringCompare, 0, true)
                if (idxOfLhs == 0 || idxOfRhs == 0) { // need to compare

                    if (idxOfLhs == 0 && idxOfRhs != 0) LHS_IS_LESS
                    else if (idxOfLhs == idxOfRhs) cleanLhs.compareTo(cleanRhs, true)
                    else if (idxOfRhs == 0) RHS_IS_LESS
                    else EQUAL
                } else {
                    cleanLhs.compareTo(cleanRhs, true)
                }
            }
        }
    }
}
