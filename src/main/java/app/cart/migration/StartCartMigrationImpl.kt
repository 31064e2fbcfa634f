package app.cart.migration

import app.cart.StartCartMigration
import cart.migration.CartMigrationHandler
import javax.inject.Inject

/**
 * Makes the chosen store the order's (StoreRepository, which the cart and menu read) through the
 * cart migration's dialogs ([CartMigrationHandler]): a cart moves to the new store's group, and one
 * with lines the new store can't serve asks before they are left behind.
 */
class StartCartMigrationImpl @Inject constructor(handler: CartMigrationHandler) : StartCartMigration by handler
