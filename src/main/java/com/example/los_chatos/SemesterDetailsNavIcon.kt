/*
 * Draws the back button of the semester details top bar, whose remembered click handler pops the
 * navigation back stack. The body reruns whenever the low two flag bits differ from 0b0010 or the
 * composer is not skipping; otherwise the whole group is skipped.
 */
package com.example.los_chatos

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController

internal class SemesterDetailsNavIcon(private val navController: NavController) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C992@41872L32,992@41851L174:MainActivity.kt#kj2eec")
        if (changed and 0b0011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1362280888,
                    changed,
                    -1,
                    "com.example.los_chatos.SemesterDetailsScreen.<anonymous>.<anonymous> (MainActivity.kt:992)"
                )
            }
            // Remembered click handler, recreated only when navController changes
            composer.startReplaceGroup(-104696670)
            sourceInformation(composer, "CC(remember):MainActivity.kt#9igjgp")
            // A different navController instance forces a new handler. Otherwise the handler
            // stored on first composition is reused; on that first composition the slot still
            // holds Composer.Empty.
            val changedInstance = composer.changedInstance(navController)
            var onClick = composer.rememberedValue()
            if (changedInstance || onClick === Composer.Empty) {
                onClick = {
                    navController.popBackStack()
                    Unit
                }
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as () -> Unit
            // The replace group must close before IconButton so the remembered slot stays paired
            // with its start.
            composer.endReplaceGroup()
            IconButton(function, null, false, null, null, MainActivityIcons.backIcon, composer, 196608, 30)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
        return
    }
}
