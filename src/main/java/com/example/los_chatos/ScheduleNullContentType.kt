/*
 * Gives every schedule item the same content type by always returning null.
 */
package com.example.los_chatos

internal object ScheduleNullContentType : (Any?) -> Nothing? {
    override operator fun invoke(item: Any?): Nothing? = null
}
