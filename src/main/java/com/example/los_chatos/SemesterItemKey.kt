/*
 * Turns a list index into the key of the item at that position.
 */
package com.example.los_chatos

internal class SemesterItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = key(items[index])
}
