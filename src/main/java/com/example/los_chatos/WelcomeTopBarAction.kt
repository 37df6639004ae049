/*
 * Supplies the action icon of the welcome screen's top bar: a button whose remembered click
 * handler opens the login route. The row scope is never read. The body reruns unless bit
 * 0b0001_0000 is set, bit 0b0001 is clear and the composer is skipping.
 */
package com.example.los_chatos

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController

internal class WelcomeTopBarAction(private val navController: NavController) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C586@25640L204,586@25619L351:MainActivity.kt#kj2eec")
        if (changed and 0b0001_0001 != 0b0001_0000 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1377865,
                    changed,
                    -1,
                    "com.example.los_chatos.WelcomeScreen.<anonymous>.<anonymous> (MainActivity.kt:586)"
                )
            }
            // Remembered click handler, recreated only when navController changes
            composer.startReplaceGroup(-1637906490)
            sourceInformation(composer, "CC(remember):MainActivity.kt#9igjgp")
            // A different navController instance forces a new handler. Otherwise the handler
            // stored on first composition is reused; on that first composition the slot still
            // holds Composer.Empty.
            val changedInstance = composer.changedInstance(navController)
            var onClick = composer.rememberedValue()
            if (changedInstance || onClick === Composer.Empty) {
                onClick = {
                    navController.navigate("login") {
                        // With inclusive = true, every back stack entry up to and including the
                        // graph's start destination is popped before login is pushed.
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                }
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as () -> Unit
            // Closing the replace group before IconButton keeps the remembered slot inside its own
            // group, matching the start call above.
            composer.endReplaceGroup()
            IconButton(
                function,
                null,
                false,
                null,
                null,
                MainActivityIcons.signOutIcon,
                composer,
                196608,
                30
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
        return
    }
}
