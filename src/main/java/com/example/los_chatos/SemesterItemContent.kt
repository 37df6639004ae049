/*
 * Draws one row of a lazy list of courses with grades. It folds change flags for the row scope and
 * the index into the incoming bitmask. It skips the row when both are unchanged and the composer
 * allows skipping. Otherwise it shows a CourseWithGradesCard for the item at that index inside its
 * own replace group.
 */
package com.example.los_chatos

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.example.los_chatos.network.CourseWithGrades

internal class SemesterItemContent(private val items: List<CourseWithGrades>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        // The scope is compared only when the caller left its two bits empty: 0b0100 means changed
        // and 0b0010 means unchanged.
        if (dirty and 0b0110 == 0) {
            dirty = dirty or
                (if (composer.changed(scope)) 0b0100 else 0b0010)
        }
        // The index uses the same scheme one field higher.
        if (dirty and 0b00110000 == 0)
            dirty = dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
        // Skip when neither the scope nor the index changed
        if (dirty and 0b10010011 == 0b10010010 && composer.skipping){
            composer.skipToGroupEnd()
            return@invoke
        }
        if (isTraceInProgress()){
            traceEventStart(
                -632812321,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
            )
        }
        val item = items[index]
        composer.startReplaceGroup(-156630721)
        sourceInformation(composer, "C*1022@43097L37:MainActivity.kt#kj2eec")
        CourseWithGradesCard(courseWithGrades = item, composer, 0)
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
