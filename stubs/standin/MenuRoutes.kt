// Stand-in for the commerce service's catalogue (part of the app's backend, which can't be had here):
// the categories and products of each store group's menu as the back office keeps them, answered in
// the service's shapes (GET collect/rest/{storeGroup}/V1/categories, .../products, .../products/{sku}).
package standin

import com.google.gson.Gson
import java.math.BigDecimal
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The root category's id: top-level categories name it as their parent. */
const val ROOT_CATEGORY_ID = 2L

/** A category of a store group's menu; [parentId] is [ROOT_CATEGORY_ID] for a top-level one. */
class StandInCategory(val id: Long, val name: String, val parentId: Long, val position: Int, val isActive: Boolean)

/** A product of a store group's menu, listed in [categories] (category id to its position there); [image] its picture's gallery file or address. */
class StandInMenuProduct(
    val sku: String,
    val name: String,
    val price: BigDecimal,
    val categories: Map<Long, Int>,
    val isAvailable: Boolean,
    val description: String,
    val image: String? = null,
)

private class Catalogue {
    val categories = CopyOnWriteArrayList<StandInCategory>()
    val products = CopyOnWriteArrayList<StandInMenuProduct>()
}

private val cataloguesByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, Catalogue>>()

private fun StandInServer.catalogue(storeGroup: String): Catalogue =
    synchronized(cataloguesByServer) { cataloguesByServer.getOrPut(this) { ConcurrentHashMap() } }.getOrPut(storeGroup) { Catalogue() }

/** Adds a category to a store group's menu, as the back office does. */
fun StandInServer.addCategory(
    storeGroup: String, id: Long, name: String, parentId: Long = ROOT_CATEGORY_ID, position: Int = 0, isActive: Boolean = true,
) {
    catalogue(storeGroup).categories.add(StandInCategory(id, name, parentId, position, isActive))
}

/** Adds a product to a store group's menu (and to the products carts can hold, `addProduct`). */
fun StandInServer.addMenuProduct(
    storeGroup: String, sku: String, name: String, price: BigDecimal, categories: Map<Long, Int>,
    isAvailable: Boolean = true, description: String = "", image: String? = null,
) {
    catalogue(storeGroup).products.add(StandInMenuProduct(sku, name, price, categories, isAvailable, description, image))
    addProduct(sku, name, price)
}

internal fun StandInServer.menuRoutes() {
    val gson = Gson()
    fun money(value: BigDecimal) = value.setScale(2).toPlainString()

    fun category(catalogue: Catalogue, category: StandInCategory): Map<String, Any?> = mapOf(
        "id" to category.id, "parent_id" to category.parentId, "name" to category.name,
        "is_active" to category.isActive, "position" to category.position,
        "children_data" to catalogue.categories.filter { it.parentId == category.id }.map { category(catalogue, it) },
    )

    fun product(product: StandInMenuProduct): Map<String, Any?> = mapOf(
        "sku" to product.sku, "name" to product.name, "price" to money(product.price), "status" to 1, "type_id" to "simple",
        "media_gallery_entries" to listOfNotNull(product.image?.let {
            mapOf("types" to listOf("image"), "file" to it, "media_type" to "image", "disabled" to false, "id" to 1, "position" to 1)
        }),
        "extension_attributes" to mapOf(
            "description" to product.description,
            "categories" to product.categories.map { (id, position) -> mapOf("id" to id, "position" to position) },
            "availability" to mapOf("is_available" to product.isAvailable, "available_from" to "00:00", "available_to" to "23:59"),
        ) + productOptionsJson(product.sku),
    )

    route("GET", "/collect/rest/") { request ->
        val parts = request.path.removePrefix("/collect/rest/").trimEnd('/').split('/')
        if (parts.size < 3 || parts[1] != "V1" || parts[2] !in setOf("categories", "products")) return@route StandInServer.Response(404, "{}")
        val catalogue = catalogue(parts[0])
        when {
            parts[2] == "categories" && parts.size == 3 -> StandInServer.Response(
                200, gson.toJson(category(catalogue, StandInCategory(ROOT_CATEGORY_ID, "Default Category", 1, 0, true)))
            )
            parts[2] == "products" && parts.size == 3 -> {
                val pageSize = request.query["searchCriteria[pageSize]"]?.toIntOrNull() ?: Int.MAX_VALUE
                val page = request.query["searchCriteria[currentPage]"]?.toIntOrNull() ?: 1
                val byName = catalogue.products.sortedBy { it.name }
                val sorted = if (request.query["searchCriteria[sortOrders][0][direction]"] == "DESC") byName.reversed() else byName
                val items = sorted.drop((page - 1).coerceAtLeast(0) * pageSize.coerceAtLeast(1)).take(pageSize)
                StandInServer.Response(200, gson.toJson(mapOf("items" to items.map { product(it) })))
            }
            parts[2] == "products" && parts.size == 4 -> catalogue.products.firstOrNull { it.sku == parts[3] }
                ?.let { StandInServer.Response(200, gson.toJson(product(it))) }
                ?: StandInServer.Response(404, gson.toJson(mapOf("message" to "The product that was requested doesn't exist.")))
            else -> StandInServer.Response(404, "{}")
        }
    }
}
