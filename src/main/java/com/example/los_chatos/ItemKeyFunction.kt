/*
 * Applies key to the item at a given index of items.
 */
package com.example.los_chatos

class ItemKeyFunction(val key: Function1<Any?, Any>, val items: List<Any>) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }

}
