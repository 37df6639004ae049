/*
 * Sorts day names by their position in the list; unlisted names get index -1 and sort first.
 */
package com.example.los_chatos

internal class DayComparator(private val orderedDays: List<String>) : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        return compareValues(orderedDays.indexOf(a), orderedDays.indexOf(b))
    }
}
