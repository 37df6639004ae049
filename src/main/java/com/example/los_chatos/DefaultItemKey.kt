/*
 * Maps every item to a null key, whatever the item is.
 */
package com.example.los_chatos

object DefaultItemKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
