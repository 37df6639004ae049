/*
 * Maps every item to a null key, whatever the item is.
 */
package com.example.los_chatos

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
