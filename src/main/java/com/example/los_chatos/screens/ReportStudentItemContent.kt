/*
 * Draws one lazy-list row by looking up the report student at the given position and showing its
 * card.
 */
package com.example.los_chatos.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.los_chatos.network.ReportStudent

class ReportStudentItemContent(private val items: List<ReportStudent>) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within the items list, or this lookup throws.
        val student = items[index]
        StudentReportCard(student)
    }
}
