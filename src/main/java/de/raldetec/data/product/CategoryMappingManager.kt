/*
 * Keeps a fixed table from category id to Category, filled once at construction, plus a reverse
 * index from name to id built from it. Ids are not contiguous, since 13 has no entry, and sort
 * order is separate from the id: id 4 sorts first.
 */
package de.raldetec.data.product

class CategoryMappingManager: CategoryMappingDataSource {

    /**
     * The categoryMapping getter returns this same map, typed as a read-only Map.
     */
    private val categoryMap: MutableMap<Int, Category> = HashMap()
    private val reverseCategoryMap: Map<String, Int>

    init {
        categoryMap[1] = Category("Fleisch & Wurst",6)
        categoryMap[2] = Category("Fisch & Meeresfrüchte",5)
        categoryMap[3] = Category("Molkerei & Käse",2)
        categoryMap[4] = Category("Obst & Gemüse",1)
        categoryMap[5] = Category("Tiefkühl",4)
        categoryMap[6] = Category("Grundnahrung",3)
        categoryMap[7] = Category("Getränke",7)
        categoryMap[8] = Category("Non-Food",10)
        categoryMap[9] = Category("Drogerie",9)
        categoryMap[10] = Category("Knabbern & Naschen",8)
        categoryMap[11] = Category("Sonstiges",14)
        categoryMap[12] = Category("Tiernahrung",12)
        categoryMap[14] = Category("Haus & Heim",13)
        categoryMap[15] = Category("Bekleidung",11)
        categoryMap[998] = Category("Coupons",998)
        categoryMap[999] = Category("Erledigt",999)

        // Must run after every insert above, or later entries would be missing from the reverse
        // lookup; all names here are distinct, so each name maps to one id.
        reverseCategoryMap = categoryMap.entries.associate { oldEntry ->
            oldEntry.value.name to oldEntry.key
        }
    }

    override fun getCategoryIdByName(categoryName: String): Int?   {
        // Exact, case-sensitive match on the stored name, so "Getränke" yields 7 and any other
        // spelling yields null.
        return reverseCategoryMap[categoryName]
    }

    override val categoryMapping: Map<Int, Category>
        get() = categoryMap
}
