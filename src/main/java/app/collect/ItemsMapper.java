/*
 * Lets a traversal flatten a CartSnapshot into the items ItemsUtil.itemsOf returns.
 */
package app.collect;

import tp.Traversal.Flattener;

import xn.CartSnapshot;

class ItemsMapper implements Flattener {

	public static final ItemsMapper instance = new ItemsMapper();

	public ItemsMapper() {
	}

	@Override
	public Iterable toIterable(Object object) {
		// Input that is not a CartSnapshot throws ClassCastException.
		return ItemsUtil.itemsOf((CartSnapshot) object);
	}
}
