/*
 * Gives every semester course the same content type by always returning null.
 */
package com.example.los_chatos

internal object SemesterNullContentType : (Any?) -> Nothing? {
    override operator fun invoke(item: Any?): Nothing? = null
}
