/*
 * Applies contentType to the item found at a given index of items.
 */
package com.example.los_chatos

class ItemContentTypeFunction(val contentType: Function1<Any?, Any?>, val items: List<Any>) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
